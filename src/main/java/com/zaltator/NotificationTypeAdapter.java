package com.zaltator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes a Notification.NotificationType as its code: 1 CLOSED, 2 RESPONDED, 3 TIMEOUT.
 * An unknown code reads as null.
 */
final class NotificationTypeAdapter extends TypeAdapter<Notification.NotificationType> {

	/**
	 * A Gson that reads purchase status replies.
	 */
	static Gson createGson() {
		return new GsonBuilder().registerTypeAdapter(Notification.NotificationType.class, new NotificationTypeAdapter()).create();
	}

	@Override
	public void write(JsonWriter out, Notification.NotificationType value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			out.value(value.code);
		}
	}

	@Override
	public Notification.NotificationType read(JsonReader in) throws IOException {
		// A JSON null must be consumed, or the reader stays on it and the next read fails.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		// A quoted number also reads; any other token throws and fails the whole reply.
		int code = in.nextInt();
		for (Notification.NotificationType type : Notification.NotificationType.values()) {
			if (type.code == code) {
				return type;
			}
		}
		return null;
	}
}

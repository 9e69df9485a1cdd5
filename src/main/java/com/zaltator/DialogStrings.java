/*
 * Holds the header, message and done-button texts of a dialog. Gson fills these fields from the
 * keys header, message and button_done.
 */
package com.zaltator;

import com.google.gson.annotations.SerializedName;

final class DialogStrings {

	@SerializedName("header")
	private String header;

	@SerializedName("button_done")
	private String buttonDone;

	@SerializedName("message")
	private String message;

	/**
	 * The argument order is header, message, then button text, which differs from the field order.
	 * Check the order at each call site.
	 */
	public DialogStrings(String header, String message, String buttonDone) {
		this.header = header;
		this.message = message;
		this.buttonDone = buttonDone;
	}

	private String getHeader() {
		return header;
	}

	private String getButtonDone() {
		return buttonDone;
	}

	private String getMessage() {
		return message;
	}
}

package com.zaltator;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.annotations.SerializedName;

/**
 * A person to share a purchase with: a contact the user chose, or a parent the server associates
 * with the user (then with phone and Zaltator id).
 */
final class ContactItem {

	@SerializedName("name")
	private String name;

	@SerializedName("uri")
	private String uri;

	@SerializedName("email")
	private String email;

	@SerializedName("phone")
	private String phoneNumber;

	@SerializedName("zaltator_id")
	private String zaltatorId;

	ContactItem(String name, String uri) {
		this.name = name;
		this.uri = uri;
	}

	public String getName() {
		return name;
	}

	public String getUri() {
		return uri;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhone() {
		return getPhoneNumber();
	}

	/**
	 * A contact chosen by email is the Zaltator user known by that email.
	 */
	public String getZaltatorId() {
		return zaltatorId != null ? zaltatorId : email;
	}

	/**
	 * The name of the device's contact with this phone number, or null.
	 */
	static String findContactName(ContentResolver resolver, String phone) {
		// The phone is encoded because it becomes a path segment of the filter address.
		Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
		return firstValue(resolver.query(lookup, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null));
	}

	/**
	 * The photo of the device's contact with this name, or null.
	 */
	static Uri findPhotoUri(ContentResolver resolver, String name) {
		if (name == null) {
			return null;
		}
		// Exact match on display name; if several contacts share it, the first row returned wins.
		String photo = firstValue(resolver.query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts.PHOTO_URI }, ContactsContract.Contacts.DISPLAY_NAME + " = ?",
				new String[] { name }, null));
		return photo == null ? null : Uri.parse(photo);
	}

	/**
	 * The cursor is closed in every case; a null cursor or no rows gives null.
	 */
	private static String firstValue(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}

/*
 * Holds a contact's display name, type and identifier, which Gson writes under display_name, type
 * and identifier. The request classes embed it as their contact_object. Values come from the
 * constructor, because the chaining setters are private to this class.
 */
package com.zaltator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final class ContactObject {

	@SerializedName("display_name")
	@Expose
	private String displayName = null;

	@SerializedName("type")
	@Expose
	private ContactType type = null;

	@SerializedName("identifier")
	@Expose
	private String identifier = null;

	public ContactObject(String displayName, ContactType type, String identifier) {
		super();
		this.displayName = displayName;
		this.type = type;
		this.identifier = identifier;
	}
	
	private ContactObject setType(ContactType type) {
		this.type = type;
		return this;
	}
	
	private ContactObject setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}
}

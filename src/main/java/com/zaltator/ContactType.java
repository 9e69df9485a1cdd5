/*
 * Lists the kinds of contact identifier. Each constant stores a string equal to its own name.
 */
package com.zaltator;

enum ContactType {
	phone("phone"),
	zaltator("zaltator");

	private String value;

	ContactType(String value) {
		this.value = value;
	}
}

package com.zaltator;

/**
 * One analytics event as the analytics service takes it: a name and its properties.
 */
final class AnalyticsEvent {
	/**
	 * The field names event and properties are the JSON keys Gson writes.
	 */
	final String event;
	final EventParams properties;

	public AnalyticsEvent(String event, EventParams properties) {
		this.event = event;
		this.properties = properties;
	}
}

/*
 * Holds one tracked event's name and JSON parameters. ZaltatorEventManager queues it, and both
 * fields are set only in the constructor.
 */
package com.zaltator;

import org.json.JSONObject;

public class ZaltatorEvent {
	private String eventName = null;
	private JSONObject params = null;

	public ZaltatorEvent(String eventName, JSONObject params) {
		this.eventName = eventName;
		this.params = params;
	}

	public final String getEventName() {
		return eventName;
	}
	
	public final JSONObject getParameters() {
		return params;
	}

}

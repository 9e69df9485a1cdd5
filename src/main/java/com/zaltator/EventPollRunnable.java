/*
 * Runs one blocking wait for the next event from ZaltatorEventManager and reports it to the
 * Cordova callback, once per run.
 */
package com.zaltator;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers one event from ZaltatorEventManager to the Cordova callback; takeEvent may block this
 * thread.
 */
final class EventPollRunnable implements Runnable {

	final CallbackContext callbackContext;
	final ZaltatorDynamicLibraryWebApp app;

	EventPollRunnable(ZaltatorDynamicLibraryWebApp app, CallbackContext callbackContext) {
		this.app = app;
		this.callbackContext = callbackContext;
	}

	@Override
	public void run() {
		MyLog.log("ZaltatorDynamicLibraryWebApp: listenForEvents - START");
		try {
			ZaltatorEvent event = ZaltatorEventManager.getInstance().takeEvent();
			// On success the callback gets a JSON object with eventName and parameters. A null
			// event returns error 5.
			if (null != event) {
				JSONObject obj = new JSONObject();
				obj.put("eventName", event.getEventName());
				obj.put("parameters", event.getParameters());
				callbackContext.success(obj);
			} else {
				callbackContext.error(5);
			}
		} catch (JSONException e) {
			// A JSON build failure reports the same code 5 as a null event, so the caller cannot
			// tell the two cases apart.
			callbackContext.error(5);
		}
		MyLog.log("ZaltatorDynamicLibraryWebApp: listenForEvents - END");
	}
}

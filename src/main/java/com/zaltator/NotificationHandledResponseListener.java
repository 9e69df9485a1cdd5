/*
 * Handles a successful notification-handled call by logging it. The response body and the task are
 * not read.
 */
package com.zaltator;

import com.android.volley.Response;

final class NotificationHandledResponseListener implements Response.Listener<ZaltatorResponse> {
	
	final NotificationHandledTask task; 
	
	NotificationHandledResponseListener(NotificationHandledTask task) {
		this.task = task;
	}

	@Override
    public void onResponse(ZaltatorResponse zaltatorResponse) {
		MyLog.log("SendOnlyIntentService: response received for notification handled");
	}
}

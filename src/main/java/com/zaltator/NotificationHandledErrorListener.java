/*
 * Handles a failed notification-handled call. On a token error it drops the account token and
 * restarts the service with the retry intent; any other error is only logged.
 */
package com.zaltator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NotificationHandledErrorListener implements Response.ErrorListener {

	final NotificationHandledTask task; 

	NotificationHandledErrorListener(NotificationHandledTask task) {
		this.task = task;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		Throwable t = volleyError.getCause();
		// Only an invalid token leads to a retry. Any other error, or a null cause, is logged and
		// then dropped.
		if (t instanceof BackendErrors.InvalidTokenException) {
			ZaltatorAccount.getInstance().invalidateToken();
			task.service.startService(task.retryIntent);
		} else {
			MyLog.logException("SendOnlyIntentService: Error while sending notification handled", t);
		}
	}
}

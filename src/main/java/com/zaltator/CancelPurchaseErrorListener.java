/*
 * Handles a failed cancel-purchase call. On a token error it drops the account token and restarts
 * the service with the retry intent; any other error is only logged.
 */
package com.zaltator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CancelPurchaseErrorListener implements Response.ErrorListener {

	final CancelPurchaseTask task; 

	CancelPurchaseErrorListener(CancelPurchaseTask task) {
		this.task = task;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		Throwable t = volleyError.getCause();
		// Only an invalid token leads to a retry. Any other error, or a null cause, ends the
		// attempt here after logging.
		if (t instanceof BackendErrors.InvalidTokenException) {
			ZaltatorAccount.getInstance().invalidateToken();
			task.service.startService(task.retryIntent);
		} else {
			MyLog.logException("SendOnlyIntentService: Error while canceling purchase", t);
		}
	}
}

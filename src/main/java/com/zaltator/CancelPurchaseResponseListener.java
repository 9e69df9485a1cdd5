/*
 * Handles a successful cancel-purchase call by logging it. The response body and the task are not
 * read.
 */
package com.zaltator;

import com.android.volley.Response;

final class CancelPurchaseResponseListener implements Response.Listener<ZaltatorResponse> {
	
	final CancelPurchaseTask task; 
	
	CancelPurchaseResponseListener(CancelPurchaseTask task) {
		this.task = task;
	}

	@Override
    public void onResponse(ZaltatorResponse zaltatorResponse) {
		MyLog.log("SendOnlyIntentService: response received for cancel purchase");
	}
}

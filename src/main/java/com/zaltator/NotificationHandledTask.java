/*
 * Builds a PurchaseStatusRequest for a notification id on a background thread, then queues it
 * through the Communicator singleton on the main thread. Both listeners hold this task, which
 * gives the error listener the service and the retry intent. If building the request fails,
 * nothing is sent.
 */
package com.zaltator;

import android.content.Intent;
import android.os.AsyncTask;

final class NotificationHandledTask extends AsyncTask<Void, Void, PurchaseStatusRequest> {

	final String notificationId;
	/**
	 * The error listener passes this intent to the service to start it again after an
	 * invalid-token error.
	 */
	final Intent retryIntent;
	final SendOnlyIntentService service;

    NotificationHandledTask(SendOnlyIntentService service, String notificationId, Intent retryIntent) {
    	super();
        this.service = service;
        this.notificationId = notificationId;
        this.retryIntent = retryIntent;
    }

    @Override
    protected PurchaseStatusRequest doInBackground(Void... voids) {
    	return buildRequest();
    }
    
    @Override
    protected void onPostExecute(PurchaseStatusRequest request) {
    	sendRequest(request);
    }
    
    private PurchaseStatusRequest buildRequest() {
    	PurchaseStatusRequest request = null;
		try {
	    	// The notification id is passed as is; unlike the cancel task, null is not replaced
	    	// here.
	    	request = new PurchaseStatusRequest(service, notificationId);
		} catch (ZaltatorAccount.ZaltatorAccountException e) {
			MyLog.logException("SendOnlyIntentService: Error occurred while building GetPurchaseStatusResponseHandled", e);
		}
		// The result stays null if the account exception was caught. sendRequest then skips the
		// call.
		return request;
    }
    
    private void sendRequest(PurchaseStatusRequest request) {
		if(null != request) {
			ApiRequest<PurchaseStatusRequest, ZaltatorResponse> apiRequest = new ApiRequest<PurchaseStatusRequest, ZaltatorResponse>(request, PurchaseStatusRequest.class, ZaltatorResponse.class, new NotificationHandledResponseListener(this), new NotificationHandledErrorListener(this));
			Communicator.getInstance(service).addRequest(apiRequest);
		}
    }
}

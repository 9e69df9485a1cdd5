/*
 * Builds a CancelPurchaseRequest off the main thread in doInBackground, then queues it through the
 * Communicator singleton in onPostExecute. Both listeners hold this task, so the error listener
 * can reach the service and the retry intent. If building the request fails, nothing is sent.
 */
package com.zaltator;

import android.content.Intent;
import android.os.AsyncTask;

final class CancelPurchaseTask extends AsyncTask<Void, Void, CancelPurchaseRequest> {

	final String purchaseId;
	final String optionId;
	/**
	 * The error listener passes this intent to the service to start it again after an
	 * invalid-token error.
	 */
	final Intent retryIntent;
	final SendOnlyIntentService service;

    CancelPurchaseTask(SendOnlyIntentService service, String purchaseId, String optionId, Intent retryIntent) {
    	super();
        this.service = service;
        this.purchaseId = purchaseId;
        this.optionId = optionId;
        this.retryIntent = retryIntent;
    }

    @Override
    protected CancelPurchaseRequest doInBackground(Void... voids) {
    	return buildRequest();
    }
    
    @Override
    protected void onPostExecute(CancelPurchaseRequest request) {
    	sendRequest(request);
    }
    
    private CancelPurchaseRequest buildRequest() {
    	try {
    		// A null option id is sent as an empty string, so the request always carries a
    		// non-null option id.
    		return new CancelPurchaseRequest(service, purchaseId, (null == optionId ? "" : optionId));
		} catch (ZaltatorAccount.ZaltatorAccountException e) {
			MyLog.logException("SendOnlyIntentService: Error occurred while building CancelPurchaseRequest", e);
		}
    	// Reached only when the account exception was caught. onPostExecute then gets null and
    	// sendRequest skips the call.
    	return null;
    }
    
    private void sendRequest(CancelPurchaseRequest request) {
		// A null request means building it failed and was already logged, so nothing is queued.
		if(null != request) {
			ApiRequest<CancelPurchaseRequest, ZaltatorResponse> apiRequest = new ApiRequest<CancelPurchaseRequest, ZaltatorResponse>(request, CancelPurchaseRequest.class, ZaltatorResponse.class, new CancelPurchaseResponseListener(this), new CancelPurchaseErrorListener(this));
			Communicator.getInstance(service).addRequest(apiRequest);
		}
    }
}

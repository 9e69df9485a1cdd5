/*
 * Sends the share-via-Zaltator request for the activity's current purchase to the selected
 * contact, identified by its Zaltator id. The request is queued on the shared communicator with
 * listeners that hold this runnable, so the outcome arrives later. Only account failures while
 * building the request are reported here.
 */
package com.zaltator;

import org.apache.cordova.PluginResult;

final class ShareViaZaltatorRunnable implements Runnable {
    final ZaltatorWebApp app;
    final PrimaryActivity activity;

    ShareViaZaltatorRunnable(final ZaltatorWebApp app, final PrimaryActivity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final void run() {

        try {

            // Create the contact object
            ContactItem c = this.activity.getSelectedContact();
            // Unlike the third-party share, a selected contact is required here, and it is
            // identified by its Zaltator id.
            ContactObject zaltatorContact = new ContactObject(c.getName(), ContactType.zaltator, c.getZaltatorId());

            // The request's base constructor reads the account's Google ID token, which can fail
            // with the account exceptions caught below.
            SharePurchaseRequest sharePurchaseRequest = new SharePurchaseRequest(this.activity, this.activity.purchaseId,
                    this.activity.getSku(), zaltatorContact);

            ApiRequest<SharePurchaseRequest, ZaltatorResponse> request = new ApiRequest<>(
                    sharePurchaseRequest, SharePurchaseRequest.class, ZaltatorResponse.class,
                    new ShareViaZaltatorListener(this),
                    new ShareViaZaltatorErrorListener(this));

            MyLog.debug("ZaltatorWebApp: Sending shareViaZaltator");
            Communicator.getInstance(this.activity).addRequest(request);

        } catch (ZaltatorAccount.ZaltatorAccountException e) {

            // Nothing is queued in this case; the error is sent before it is logged.
            app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
            MyLog.error("ZaltatorWebApp: Error while shareViaZaltator", e);
        }

    }

}

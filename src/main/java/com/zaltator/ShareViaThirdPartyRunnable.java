/*
 * Sends the share-via-third-party request for the activity's current purchase. It builds a phone
 * contact from the selected contact, or an empty one when none is selected. It then wraps the
 * request with success and error listeners that hold this runnable and queues it on the shared
 * communicator. The outcome arrives later through those listeners.
 */
package com.zaltator;

import org.apache.cordova.PluginResult;

final class ShareViaThirdPartyRunnable implements Runnable {
    final ZaltatorWebApp app;
    final PrimaryActivity activity;

    ShareViaThirdPartyRunnable(final ZaltatorWebApp app, final PrimaryActivity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final void run() {

        try {

            // Create the contact object
            ContactItem c = this.activity.getSelectedContact();
            // With no selected contact, the name and phone are empty strings rather than null.
            ContactObject thirdPartyContact = null != c ?
                    new ContactObject(c.getName(), ContactType.phone, c.getPhone()) :
                    new ContactObject("", ContactType.phone, "");

            // The app the purchase was shared through, as named in the share settings.
            ShareVia3rdPartyRequest sharedVia3rdPartyRequest = new ShareVia3rdPartyRequest(
                    this.activity, activity.purchaseId, activity.getSku(), app.sharedApp, thirdPartyContact);

            ApiRequest<ShareVia3rdPartyRequest, ZaltatorResponse> request = new ApiRequest<>(
                    sharedVia3rdPartyRequest,
                    ShareVia3rdPartyRequest.class,
                    ZaltatorResponse.class,
                    new ShareViaThirdPartyListener(this),
                    new ShareViaThirdPartyErrorListener(this));

            MyLog.debug("ZaltatorWebApp: Sending SharedVia3rdParty");
            // Queuing returns at once; the listeners decide what the web layer is told.
            Communicator.getInstance(activity).addRequest(request);

        } catch (ZaltatorAccount.ZaltatorAccountException e) {

            // Building the request fetches the account token, so a missing account or a failed
            // token ends here before anything is queued.
            app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
            MyLog.error("ZaltatorWebApp: Error while sharedVia3rdParty", e);
        }
    }
}

/*
 * Handles a successful third-party share response by logging it and starting the app's upload
 * service; the response body is not read.
 */
package com.zaltator;

import com.android.volley.Response;

final class ShareViaThirdPartyListener implements Response.Listener<ZaltatorResponse> {
    final ShareViaThirdPartyRunnable sender;

    ShareViaThirdPartyListener(final ShareViaThirdPartyRunnable sender) {
        this.sender = sender;
    }

    private void notifySuccess() {

        MyLog.debug("ZaltatorWebApp: SharedVia3rdParty was sent successfully");
        sender.app.startUploadService();
    }

    @Override
    public final void onResponse(final ZaltatorResponse response) {

        MyLog.debug("ZaltatorWebApp: SharedVia3rdParty was sent successfully");
        // No plugin result is sent from here.
        sender.app.startUploadService();
    }
}

/*
 * Handles a successful share-via-Zaltator response by logging it and starting the app's upload
 * service, without reading the response body.
 */
package com.zaltator;

import com.android.volley.Response;

final class ShareViaZaltatorListener implements Response.Listener<ZaltatorResponse> {
    final ShareViaZaltatorRunnable runner;

    ShareViaZaltatorListener(final ShareViaZaltatorRunnable runner) {
        this.runner = runner;
    }

    private void notifySuccess() {

        MyLog.debug("ZaltatorWebApp: shareViaZaltator was sent successfully");
        this.runner.app.startUploadService();
    }

    @Override
    public final void onResponse(final ZaltatorResponse response) {

        MyLog.debug("ZaltatorWebApp: shareViaZaltator was sent successfully");
        // The callback gets no plugin result from here.
        this.runner.app.startUploadService();
    }
}

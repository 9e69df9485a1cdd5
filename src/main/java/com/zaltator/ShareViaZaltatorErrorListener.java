/*
 * Handles a failed share-via-Zaltator request. An invalid-token cause clears the cached token and
 * runs the send task again for the same activity; any other cause is logged and reported as ERROR.
 */
package com.zaltator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.apache.cordova.PluginResult;

final class ShareViaZaltatorErrorListener implements Response.ErrorListener {
    final ShareViaZaltatorRunnable runner;

    ShareViaZaltatorErrorListener(final ShareViaZaltatorRunnable runner) {
        this.runner = runner;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {

        Throwable throwable = volleyError.getCause();

        if (throwable instanceof BackendErrors.InvalidTokenException) {

            ZaltatorAccount.getCurrentInstance().invalidateToken();
            // No plugin result is sent on this path.
            this.runner.app.runSendTask(this.runner.activity);

        } else {

            MyLog.error("ZaltatorWebApp: Error while shareViaZaltator", throwable);
            this.runner.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));

        }
    }
}

/*
 * Handles a failed third-party share request. An invalid-token cause clears the cached token and
 * runs the app's purchase task again; any other cause is logged and sent to the Cordova callback
 * as ERROR.
 */
package com.zaltator;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.apache.cordova.PluginResult;

final class ShareViaThirdPartyErrorListener implements Response.ErrorListener {
    final ShareViaThirdPartyRunnable sender;

    ShareViaThirdPartyErrorListener(final ShareViaThirdPartyRunnable sender) {
        this.sender = sender;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {

        Throwable throwable = volleyError.getCause();

        // The cause is the exception Volley wrapped, and only InvalidTokenException takes the
        // token path.
        if (throwable instanceof BackendErrors.InvalidTokenException) {

            ZaltatorAccount.getCurrentInstance().invalidateToken();
            // Passes the same activity along; no plugin result is sent on this path.
            this.sender.app.runPurchaseTask(this.sender.activity);

        } else {

            MyLog.error("ZaltatorWebApp: Error while sharedVia3rdParty", throwable);
            this.sender.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        }
    }
}

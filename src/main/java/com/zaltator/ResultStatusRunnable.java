/*
 * Refreshes the host activity's purchase state and reports it to the Cordova callback: OK with no
 * payload when ready, otherwise ERROR with a numeric code. An open purchase gives 1. A failed
 * purchase gives 2 for an unknown user, 4 for no account and 5 for any other error.
 */
package com.zaltator;

import org.apache.cordova.PluginResult;

final class ResultStatusRunnable implements Runnable {
    final ZaltatorWebApp app;

    ResultStatusRunnable(final ZaltatorWebApp app) {
        this.app = app;
    }

    @Override
    public final void run() {

        // The cast requires the Cordova activity to be a PrimaryActivity, and the refresh must
        // come first so the switch reads the current state.
        PrimaryActivity activity = (PrimaryActivity) this.app.cordova.getActivity();
        activity.refreshPurchaseState();

        // Any state not listed below sends no result.
        switch (activity.purchaseState) {

            case PrimaryActivity.STATE_READY:

                this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                break;

            case PrimaryActivity.STATE_OPEN_PURCHASE:

                this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, 1));
                break;

            case PrimaryActivity.STATE_PURCHASE_FAILED:

                switch (activity.errorCode) {

                    case PrimaryActivity.ERROR_NO_ACCOUNT:
                        this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, 4));
                        break;

                    case PrimaryActivity.ERROR_UNKNOWN_USER:
                        this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, 2));
                        break;

                    default:
                        this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, 5));
                        break;
                }

                break;
        }
    }
}

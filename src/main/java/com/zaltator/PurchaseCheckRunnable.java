/*
 * Refreshes the activity's purchase state and then either continues into the third-party share or
 * sends an error result on the plugin's saved callback context.
 */
package com.zaltator;

import org.apache.cordova.PluginResult;

/**
 * Waits until the purchase is settled; a ready purchase is then shared through a third party.
 */
final class PurchaseCheckRunnable implements Runnable {
    final ZaltatorWebApp app;
    final PrimaryActivity activity;

    PurchaseCheckRunnable(final ZaltatorWebApp app, final PrimaryActivity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final void run() {

        activity.refreshPurchaseState();

        if (activity.purchaseState == PrimaryActivity.STATE_READY) {
            // Called through run() rather than on a new thread, so the share continues on whatever
            // thread is running this check.
            new ShareViaThirdPartyRunnable(app, activity).run();
        } else {
            MyLog.error("ZaltatorWebApp: no purchase to share, state " + activity.purchaseState);
            app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        }
    }
}

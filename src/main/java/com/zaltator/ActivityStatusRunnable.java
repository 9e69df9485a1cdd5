/*
 * Reports to the Cordova callback whether the host activity's notification state is usable,
 * refreshing that state first.
 */
package com.zaltator;

import android.app.Activity;

import org.apache.cordova.PluginResult;

final class ActivityStatusRunnable implements Runnable {
    final ZaltatorWebApp app;

    ActivityStatusRunnable(final ZaltatorWebApp app) {
        this.app = app;
    }

    @Override
    public final void run() {

        // The cast requires the Cordova activity to be a PrimaryActivity, and the refresh must
        // come before the switch so it reads the current state.
        PrimaryActivity activity = (PrimaryActivity) this.app.cordova.getActivity();
        activity.refreshNotificationState();

        switch (activity.notificationState) {

            case PrimaryActivity.STATE_READY:
                this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                break;

            case PrimaryActivity.STATE_NOTIFICATION_FAILED:
                this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                // A failure also posts RESULT_CANCELED with no data back through the app; other
                // states send nothing.
                this.app.postResultToMain(activity, Activity.RESULT_CANCELED, null);
                break;
        }
    }
}

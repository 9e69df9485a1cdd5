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

        PrimaryActivity activity = (PrimaryActivity) this.app.cordova.getActivity();
        // Uses the notification state, not the purchase state. State 2 reports OK, state 3 passes
        // the activity to the app's error path, and any other state sends nothing.
        activity.refreshNotificationState();

        switch (activity.notificationState) {

            case 2:
                this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                break;

            case 3:
                this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                this.app.postResultToMain(activity, Activity.RESULT_CANCELED, null);
                break;
        }
    }
}

/*
 * Refreshes the host activity's notification state and reports it to the Cordova callback as a
 * numeric code. A ready state maps the notification type to OK with 1 for closed, 2 for responded
 * and 3 for timeout. A failed state sends ERROR with 4 when there is no account and 5 otherwise.
 */
package com.zaltator;

import org.apache.cordova.PluginResult;

final class NotificationStatusRunnable implements Runnable {
    final ZaltatorWebApp app;

    NotificationStatusRunnable(final ZaltatorWebApp app) {
        this.app = app;
    }

    @Override
    public final void run() {

        PrimaryActivity activity = (PrimaryActivity) app.cordova.getActivity();
        activity.refreshNotificationState();

        // States other than ready or failed send no result.
        switch (activity.notificationState) {

            case PrimaryActivity.STATE_READY:
                // Any notification type other than the three checked below sends no result.
                Notification.NotificationType notificationStatus = activity.getNotification().getType();

                if (Notification.NotificationType.CLOSED.equals(notificationStatus)) {
                    app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 1));
                } else if (Notification.NotificationType.RESPONDED.equals(notificationStatus)) {
                    app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 2));
                } else if (Notification.NotificationType.TIMEOUT.equals(notificationStatus)) {
                    app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 3));
                }
                break;

            case PrimaryActivity.STATE_NOTIFICATION_FAILED:
                // 4 and 5 are the same codes the purchase status check uses for a missing account
                // and for any other error.
                switch (activity.errorCode) {

                    case PrimaryActivity.ERROR_NO_ACCOUNT:
                        this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, 4));
                        break;

                    default:
                        this.app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, 5));
                        break;
                }
                break;
        }
    }
}

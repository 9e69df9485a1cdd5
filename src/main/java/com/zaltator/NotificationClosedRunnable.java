/*
 * Tells the listener the notification was closed. Then, from an extra naming the follow-up screen,
 * it either starts the Zaltator flow for a product or opens the shop.
 */
package com.zaltator;

import android.content.Intent;

final class NotificationClosedRunnable implements Runnable {
    final Intent intent;
    final ZaltatorListener listener;

    NotificationClosedRunnable(final ZaltatorListener listener, final Intent intent) {
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public final void run() {

        // Called before the intent is inspected, so it runs even when the intent or its extras are null.
        listener.onNotificationClosed();

        if (intent != null && intent.getExtras() != null) {

            // A missing extra reads as 0, which matches no case, so nothing more happens.
            int screen = intent.getExtras().getInt("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SCREEN");

            switch (screen) {

                // Screen 3 carries the product SKU in a second extra.
                case 3:

                    String sku = intent.getExtras().getString("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SKU");
                    listener.startZaltatorFlow(sku);

                    break;

                case 2:

                    listener.goToShop();

                    break;
            }
        }
    }
}

/*
 * Acts on the result of the payment menu. A non-OK result reports a cancellation to the listener.
 * An OK result reads the chosen method and product extras, then either starts a Zaltator purchase
 * or hands the product to the listener for Google Play.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Intent;

final class MenuResultRunnable implements Runnable {
    final ZaltatorListener listener;
    final Intent intent;
    final int resultCode;
    final Activity activity;

    MenuResultRunnable(final int resultCode, final ZaltatorListener listener, final Intent data, final Activity activity) {
        this.resultCode = resultCode;
        this.listener = listener;
        this.intent = data;
        this.activity = activity;
    }

    @Override
    public final void run() {

        // Any code other than RESULT_OK counts as a cancellation, and the intent is not read.
        if (this.resultCode != Activity.RESULT_OK) {

            this.listener.onMenuCancelled();

        } else {

            // Get chosen method (1 = Google Play, 2 = Zaltator)
            int chosenMethod = intent.getIntExtra("com.zaltator.intent.EXTRAS.CHOSEN_METHOD", 1);

            String sku = intent.getStringExtra("com.zaltator.intent.EXTRAS.SKU");
            String type = intent.getStringExtra("com.zaltator.intent.EXTRAS.TYPE");

            boolean managed = intent.getBooleanExtra("com.zaltator.intent.EXTRAS.MANAGED", false);
            String devPayload = intent.getStringExtra("com.zaltator.intent.EXTRAS.DEVELOPER_PAYLOAD");

            // Only 2 starts the Zaltator purchase; a missing extra defaults to 1, and any other
            // value goes to Google Play. The type extra is used only on the Google Play path.
            if (chosenMethod == 2) {

                ZaltatorSDK.startPurchase(activity, sku, managed, devPayload);

            } else {

                this.listener.onMenuSelectedGooglePlay(sku, type, devPayload);
            }
        }
    }
}

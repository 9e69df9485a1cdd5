/*
 * Sets the result code, plus data when present, on the given activity and then closes it. A
 * CordovaActivity is closed through Cordova's endActivity and any other activity through a plain
 * finish.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.CordovaActivity;

final class FinishWebAppActivityRunnable implements Runnable {
    final ZaltatorWebApp app;
    final Intent activityResultIntent;
    final Activity ownerActivity;
    final int setResultCode;

    FinishWebAppActivityRunnable(final ZaltatorWebApp app, final Intent setResultData,
                            final Activity ownerActivity, final int setResultCode) {
        this.app = app;
        this.activityResultIntent = setResultData;
        this.ownerActivity = ownerActivity;
        this.setResultCode = setResultCode;
    }

    @Override
    public final void run() {

        // The result is set before closing so the caller receives it; a null intent sets only the
        // code.
        if (null != this.activityResultIntent) {
            this.ownerActivity.setResult(this.setResultCode, this.activityResultIntent);
        } else {
            this.ownerActivity.setResult(this.setResultCode);
        }

        // Only CordovaActivity instances take the endActivity path; every other Activity is
        // finished directly.
        if (this.ownerActivity instanceof CordovaActivity) {
            MyLog.debug("ZaltatorWebApp: given activity is a CordovaActivity, using CordovaActivity.endActivity()");
            ((CordovaActivity)this.ownerActivity).endActivity();
        } else {
            MyLog.debug("ZaltatorWebApp: given activity is NOT a CordovaActivity, Activity.finish()");
            this.ownerActivity.finish();
        }

    }
}

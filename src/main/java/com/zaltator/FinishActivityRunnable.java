/*
 * Sets an activity's result code, and its result intent when one is given, then finishes the
 * activity. A CordovaActivity is ended through endActivity(); any other activity is ended through
 * finish().
 */
package com.zaltator;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.CordovaActivity;

final class FinishActivityRunnable implements Runnable {

	final Intent resultIntent;
	final Activity activity;
	final int resultCode;
	final ZaltatorDynamicLibraryWebApp app;

	FinishActivityRunnable(ZaltatorDynamicLibraryWebApp app, Intent resultIntent, Activity activity, int resultCode) {
		this.app = app;
		this.resultIntent = resultIntent;
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		// set result
		if (null != resultIntent) {
			// The result has to be set before the activity finishes, or the caller would not
			// receive it.
			activity.setResult(resultCode, resultIntent);
		} else {
			activity.setResult(resultCode);
		}

		// finish, via endActivity() if CordovaActivity
		if (activity instanceof CordovaActivity) {
			MyLog.log("ZaltatorDynamicLibraryWebApp: given activity is a CordovaActivity, using CordovaActivity.endActivity()");
			CordovaActivity cordovaActivity = (CordovaActivity) activity;
			cordovaActivity.endActivity();
		} else {
			MyLog.log("ZaltatorDynamicLibraryWebApp: given activity is NOT a CordovaActivity, Activity.finish()");
			activity.finish();
		}
	}
}

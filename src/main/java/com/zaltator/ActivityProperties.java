package com.zaltator;

import android.app.Activity;

/**
 * Event properties of a screen: the device and application metadata plus the activity's name.
 */
class ActivityProperties extends EventParams {
	public String activity_name;

	public ActivityProperties(Activity activity) {
		super(activity);
		// getName gives the fully qualified class name, package included.
		activity_name = activity.getClass().getName();
	}
}

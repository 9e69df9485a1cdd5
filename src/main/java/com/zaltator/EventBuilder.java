package com.zaltator;

import android.app.Activity;

final class EventBuilder {

	private EventBuilder() {
	}

	/**
	 * The event of a screen or step of the flows, named HostApp_Screen_<screen>.
	 */
	public static AnalyticsEvent buildScreenEvent(Activity activity, String screen) {
		// Example: screen "purchase" gives the event name "HostApp_Screen_purchase".
		return new AnalyticsEvent("HostApp_Screen_" + screen, new ActivityProperties(activity));
	}
}

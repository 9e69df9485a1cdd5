package com.zaltator;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefUtils {

	private PrefUtils() {
	}

	/**
	 * Delegates to Utils.getPrefs, so both read the same preferences.
	 */
	public static SharedPreferences getPrefs(Context context) {
		return Utils.getPrefs(context);
	}

	/**
	 * Wall-clock milliseconds since the epoch, the same clock NotificationsEngine.recordSyncTime
	 * stores.
	 */
	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}
}

package com.zaltator;

import android.util.Log;

/**
 * The SDK's log: every line goes to android.util.Log under one tag.
 */
final class MyLog {
	static final String TAG = "Zaltator";

	private MyLog() {
	}

	public static void verbose(String message) {
		Log.v(TAG, message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	/**
	 * Same level as info.
	 */
	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}

	public static void error(String message, Throwable t) {
		Log.e(TAG, message, t);
	}

	/**
	 * @param detail extra context (such as a request code) appended to the message
	 */
	public static void error(String message, Throwable t, String detail) {
		// Example: message "send failed" with detail "42" logs as "send failed [42]".
		Log.e(TAG, message + " [" + detail + "]", t);
	}

	/**
	 * Same as error(message, t).
	 */
	public static void logException(String message, Throwable t) {
		Log.e(TAG, message, t);
	}
}

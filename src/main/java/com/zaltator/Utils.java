package com.zaltator;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

final class Utils {
	static final String PREFS_NAME = "zaltator_prefs";

	private Utils() {
	}

	/**
	 * The SDK's own cache folder, created on first use. It holds screen.jpg, app_icon.png, the
	 * sharing apps' icons and the selfie.
	 */
	public static File getStorageDir(Context context) {
		File dir = new File(context.getCacheDir(), "zaltator");
		// The result of mkdirs is ignored. It is false when the folder already exists, and the
		// folder is returned either way.
		dir.mkdirs();
		return dir;
	}

	public static SharedPreferences getPrefs(Context context) {
		// Every caller shares this one private preferences file.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}

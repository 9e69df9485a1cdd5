package com.zaltator;

import android.content.Context;

import org.json.JSONObject;

/**
 * The dynamic library: it follows the game's lifecycle and takes the events the game tracks.
 */
public interface IZaltatorDynamicLibrary {
	void init(Context context);

	void onPause();

	void onResume();

	void track(String eventName, JSONObject params);
}

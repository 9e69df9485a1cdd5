package com.zaltator;

import android.content.Context;

import org.json.JSONObject;

/**
 * The SDK's own dynamic library: tracked events wait in ZaltatorEventManager until the dynamic
 * plugin's listenForEvents hands them on.
 */
final class ZaltatorDynamicLibrary implements IZaltatorDynamicLibrary {

	@Override
	public void init(Context context) {
		// The lifecycle hooks only log.
		MyLog.debug("ZaltatorDynamicLibrary: init for " + context.getPackageName());
	}

	@Override
	public void onPause() {
		MyLog.debug("ZaltatorDynamicLibrary: onPause");
	}

	@Override
	public void onResume() {
		MyLog.debug("ZaltatorDynamicLibrary: onResume");
	}

	@Override
	public void track(String eventName, JSONObject params) {
		// Events are only queued here. Nothing leaves before listenForEvents takes them.
		ZaltatorEventManager.getInstance().trackEvent(eventName, params);
	}
}

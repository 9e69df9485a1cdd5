/*
 * Wraps an optional IZaltatorDynamicLibrary delegate so callers can invoke lifecycle and tracking
 * methods without checking whether a library exists. All four methods follow one pattern: log at
 * info level and return when the delegate is null, otherwise forward the call inside a try block.
 */
package com.zaltator;

import android.content.Context;

import org.json.JSONObject;

/**
 * Guards calls to a dynamic library that may be missing. Errors in it are logged instead of thrown, except in init().
 */
public class ZaltatorDynamicLibraryWrapper implements IZaltatorDynamicLibrary {
	/**
	 * Set only by the constructor. Null is an accepted value, and every method checks for it
	 * before forwarding.
	 */
	private IZaltatorDynamicLibrary delegate = null;
	
	public ZaltatorDynamicLibraryWrapper(IZaltatorDynamicLibrary delegate) {
		this.delegate = delegate;		
	}
	
	@Override
	public void init(Context context) {
		if (this.delegate == null) {
			MyLog.info("ZaltatorDynamicLibraryWrapper: init() was called, but no concrete dynamic library was defined.");
		} else {
			try {
				this.delegate.init(context);
			} catch (Exception e) {
				MyLog.error("ZaltatorDynamicLibraryWrapper: FATAL! Error in execution of IZaltatorDynamicLibrary.init()", e);
				// Rethrowing a caught Exception compiles here because of Java's precise rethrow
				// rule. init declares no checked exceptions, so only unchecked ones can reach this
				// line.
				throw e;
			}
		}
	}

	@Override
	public void onPause() {
		if (this.delegate == null) {
			MyLog.info("ZaltatorDynamicLibraryWrapper: onPause() was called, but no concrete dynamic library was defined.");
		} else {
			try {
				this.delegate.onPause();
			} catch (Exception e) {
				MyLog.error("ZaltatorDynamicLibraryWrapper - Error in execution of IZaltatorDynamicLibrary.onPause()", e);
			}
		}
	}

	@Override
	public void onResume() {
		if (this.delegate == null) {
			MyLog.info("ZaltatorDynamicLibraryWrapper: onResume() was called, but no concrete dynamic library was defined.");
		} else {
			try {
				this.delegate.onResume();
			} catch (Exception e) {
				MyLog.error("ZaltatorDynamicLibraryWrapper: Error in execution of IZaltatorDynamicLibrary.onResume()", e);
			}
		}
	}

	@Override
	public void track(String eventName, JSONObject params) {
		if (this.delegate == null) {
			MyLog.info("ZaltatorDynamicLibraryWrapper: track() with eventName=[" + eventName + "] was called, but no concrete dynamic library was defined.");
		} else {
			try {
				this.delegate.track(eventName, params);
			} catch (Exception e) {
				MyLog.error("ZaltatorDynamicLibraryWrapper: Error in execution of IZaltatorDynamicLibrary.track() with eventName=[" + eventName + "]", e);
			}
		}	
	}

}

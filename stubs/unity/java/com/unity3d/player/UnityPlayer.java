/*
 * Stand-in for the Unity engine's UnityPlayer (the game engine is not part of this project).
 * It holds the current activity and writes every message meant for a Unity object to the log.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static final String TAG = "UnityPlayer";

	public static Activity currentActivity = null;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		// In this stub the message is only logged, whereas Unity delivers it to the named
		// GameObject's method.
		Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
	}
}

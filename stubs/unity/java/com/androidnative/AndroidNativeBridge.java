/*
 * Stand-in for the Unity plug-in activity base com.androidnative.AndroidNativeBridge: a plain
 * Activity that makes itself Unity's current activity, as the engine's player activity does.
 */
package com.androidnative;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class AndroidNativeBridge extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}

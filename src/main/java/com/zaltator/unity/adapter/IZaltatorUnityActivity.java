package com.zaltator.unity.adapter;

import android.content.Intent;

/**
 * Should be implemented by the Unity activity that is used by the Unity SDK integration.
 */
public interface IZaltatorUnityActivity {
	// Should be used to show notification at the right time
	public Intent getNotificationData();
}

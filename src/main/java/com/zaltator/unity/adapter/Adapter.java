/*
 * Gives Unity one shared object whose methods call ZaltatorSDK with the current Unity activity.
 * showNotification reads the notification Intent that the activity's listener stored. The track
 * overload that takes JSON parses the string before passing it on. The storePurchaseFailedEvent
 * overload that takes an int turns it into a StoreFailureReasons constant by position.
 */
package com.zaltator.unity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zaltator.ZaltatorSDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/**
 * This bridges Unity calls into ZaltatorSDK. Every call is forwarded only when
 * UnityPlayer.currentActivity implements IZaltatorUnityActivity; otherwise it just logs a warning
 * and does nothing.
 */
public class Adapter {

	private static final String			TAG									= "ZALTATOR_ADAPTER";
	/**
	 * Assigned only inside instance(), on the first call.
	 */
	private static Adapter				mInstance							= null;

	public Adapter() {
	}

	public static Adapter instance() {
		if (mInstance == null)
			mInstance = new Adapter();

		return mInstance;
	}

	public void startPurchase(String productId, boolean isManaged, String developerPayload) {
		Activity activity = UnityPlayer.currentActivity;
		// instanceof is also false when currentActivity is null, so the warning then logs "null".
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.startPurchase(activity, productId, isManaged, developerPayload);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void startPurchase(String productId, String developerPayload) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.startPurchase(activity, productId, developerPayload);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void startMenuActivity(String productId, String productType, boolean isManaged, String developerPayload) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.startMenuActivity(activity, productId, productType, isManaged, developerPayload);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void startMenuActivity(String productId, String productType, String developerPayload) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.startMenuActivity(activity, productId, productType, developerPayload);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void showNotification() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			IZaltatorUnityActivity ua = (IZaltatorUnityActivity) activity;
			// Null until the activity has received a notification from the SDK.
			Intent data = ua.getNotificationData();
			if (data != null)
				ZaltatorSDK.showNotification(activity, data);
			else
				Log.w(TAG, "unable to show notification. no data was found");
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void simulatePromoNotification() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.simulatePromoNotification(activity);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void triggerPromoNotification() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.triggerPromo(activity);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void track(String theEvent) {
		Activity activity = UnityPlayer.currentActivity;
		// The activity is only a gate here, because track itself is not given the activity.
		if (activity instanceof IZaltatorUnityActivity)
			ZaltatorSDK.track(theEvent);
		else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void track(String theEventName, String jsonParams) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			// Stays null when parsing fails, so the event is still tracked, with null parameters.
			JSONObject theParams = null;
			try {
				// Malformed text makes the constructor throw, and the catch below only logs the
				// input.
				theParams = new JSONObject(jsonParams);
			} catch (Exception e) {
				Log.w(TAG, "error while creating json object from jsonParams: " + jsonParams);
			}
			ZaltatorSDK.track(theEventName, theParams);
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void enterShopEvent() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			ZaltatorSDK.enterShopEvent();
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void startStorePurchaseEvent(String productId) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			ZaltatorSDK.startStorePurchaseEvent(productId);
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void storePurchaseSucceededEvent(String productId) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			ZaltatorSDK.storePurchaseSucceededEvent(productId);
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}

	public void storePurchaseFailedEvent() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			ZaltatorSDK.storePurchaseFailedEvent();
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);

	}

	public void storePurchaseFailedEvent(int type) {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof IZaltatorUnityActivity) {
			// type is an ordinal, so 0 selects the first constant. A value below 0 or at least
			// values().length throws ArrayIndexOutOfBoundsException, which nothing here catches.
			// Reordering the enum changes which reason each number the Unity side sends stands
			// for.
			ZaltatorSDK.StoreFailureReasons res = ZaltatorSDK.StoreFailureReasons.values()[type];
			ZaltatorSDK.storePurchaseFailedEvent(res);
		} else
			Log.w(TAG, "activity is not IZaltatorUnityActivity. " + activity);
	}
}

/*
 * Connects the Zaltator SDK to a Unity game by forwarding this activity's lifecycle events and
 * activity results to ZaltatorSDK, and by giving the SDK an inner listener that turns each
 * callback into a UnitySendMessage call. Every message goes to the Unity object
 * "ZaltatorAndroidObject", and values that need several parts are joined into one string with
 * "<*.*>". The activity also keeps the latest notification Intent the SDK delivered, which
 * Adapter.showNotification reads through getNotificationData. That Intent is kept across activity
 * recreation through the saved instance state.
 */
package com.zaltator.unity.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.androidnative.AndroidNativeBridge;
import com.zaltator.ZaltatorListener;
import com.zaltator.ZaltatorSDK;
import com.zaltator.unity.adapter.IZaltatorUnityActivity;
import com.unity3d.player.UnityPlayer;

/**
 * The activity must extend {@link AndroidNativeBridge}.
 * 
 */
public class ZaltatorUnityActivity extends AndroidNativeBridge implements IZaltatorUnityActivity {
	/**
	 * Returned when the response code extra is absent, so a missing code counts as success.
	 */
	private static final int			BILLING_RESPONSE_RESULT_OK			= 0;
	private static final String			RESPONSE_CODE						= "RESPONSE_CODE";
	private static final String			RESPONSE_INAPP_PURCHASE_DATA		= "INAPP_PURCHASE_DATA";
	private static final String			RESPONSE_INAPP_SIGNATURE			= "INAPP_DATA_SIGNATURE";
	private static final String			TAG									= "ZALTATOR_UNITY_ACTIVITY";
	private static final String			SAVED_STATE_NOTIFICATION_DATA		= "notification_data";
	/**
	 * Joins several values into the one string UnitySendMessage accepts, and the Unity script must
	 * split on this exact sequence; for example, product "gold", type "inapp" and payload "p1"
	 * become "gold<*.*>inapp<*.*>p1".
	 */
	private static final String			MULTI_PARAMS_DELIMITER				= "<*.*>";
	/**
	 * Overwritten in every onCreate, so it refers to the most recently created instance.
	 */
	public static Context				mContext							= null;

	/**
	 * Null until the SDK reports a notification. It is written by the listener callbacks, saved in
	 * onSaveInstanceState and restored in onCreate.
	 */
	private Intent						mNotificationData					= null;

	/**
	 * Initialised with the field so it already exists when onCreate hands it to ZaltatorSDK.
	 */
	private BasicZaltatorListener		mZaltatorListener					= new BasicZaltatorListener();

	/**
	 * Sends the purchase data and signature extras to Unity as one delimited string, and sends
	 * nothing when either is missing.
	 */
	private static boolean handleIncomingPaidNotification(final Intent intent) {
		// Throws for a response code that is neither Integer nor Long, which aborts before any
		// message is sent; the calling listener catches and logs it.
		getResponseCodeFromIntent(intent);
		String purchaseData = intent.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		String dataSignature = intent.getStringExtra(RESPONSE_INAPP_SIGNATURE);

		if (purchaseData != null && dataSignature != null) {
			// For example, data "{...}" and signature "abc" give "{...}<*.*>abc".
			String params = String.format("%s%s%s", purchaseData, MULTI_PARAMS_DELIMITER, dataSignature);
			UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onIncomingPaidNotificationMessage", params);
		} else {
			Log.e(TAG, "BUG: either purchaseData or dataSignature is null");
		}

		// The result is true on both paths, including when nothing was sent.
		return true;
	}

	/**
	 * Reads the response code as a plain Object, because it may arrive as either an Integer or a
	 * Long.
	 */
	private static int getResponseCodeFromIntent(Intent i) {
		/* A RESPONSE_CODE key is provided for in-app billing result intents that are received by your handler, and the value is always == 0 if the
		 * purchase request was processed succesfully. If the in-app billing API encounters an error while processing a request, for example if payment
		 * method is not configured properly, RESPONSE_CODE indicates the specific error that has occured.*/
		Object responseCode = i.getExtras().get(RESPONSE_CODE);
		if (responseCode == null) {
			return BILLING_RESPONSE_RESULT_OK;
		} else if (responseCode instanceof Integer) {
			return ((Integer) responseCode).intValue();
		} else if (responseCode instanceof Long) {
			long respCode = ((Long) responseCode).longValue();
			// The cast keeps only the low 32 bits, so 4294967297L becomes 1.
			return (int) respCode;
		} else {
			// Any other type, for example a String, fails loudly instead of being guessed at.
			throw new RuntimeException("Unexpected type for intent response code: " + responseCode.getClass().getName());
		}
	}

	public ZaltatorUnityActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a fresh start, or when the key is absent, mNotificationData keeps its null default.
		if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_STATE_NOTIFICATION_DATA))
			mNotificationData = savedInstanceState.getParcelable(SAVED_STATE_NOTIFICATION_DATA);

		// From here on, SDK callbacks arrive on mZaltatorListener.
		ZaltatorSDK.onCreate(this, mZaltatorListener);
		// Store the context globally in the library
		mContext = this;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores null when no notification has arrived, and the restore in onCreate then yields
		// null again.
		outState.putParcelable(SAVED_STATE_NOTIFICATION_DATA, mNotificationData);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ZaltatorSDK gets the first chance at every result, and only the results it reports as
		// unhandled reach the superclass.
		if (!ZaltatorSDK.handleActivityResult(this, requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZaltatorSDK.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZaltatorSDK.onPause(this);
	}

	@Override
	public Intent getNotificationData() {
		// Adapter.showNotification reads this and shows nothing while it is null.
		return mNotificationData;
	}

	/**
	 * Each callback forwards to the Unity object "ZaltatorAndroidObject" under a method name ending
	 * in "Message". Both names must match the Unity script. Send failures are logged and swallowed
	 * so the SDK caller never sees an exception.
	 */
	private class BasicZaltatorListener extends ZaltatorListener {

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#goToShop() */
		@Override
		public void goToShop() {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "goToShopMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#startZaltatorFlow(java.lang.String) */
		@Override
		public void startZaltatorFlow(String sku) {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "startZaltatorFlowMessage", sku);
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onPurchaseRequestSent(boolean) */
		@Override
		public void onPurchaseRequestSent(boolean isPendingResponse) {
			try {
				// Unity receives the boolean as "1" or "0" because UnitySendMessage carries only
				// strings.
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onPurchaseRequestSentMessage", isPendingResponse == true ? "1" : "0");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onMenuSelectedGooglePlay(java.lang.String, java.lang.String, java.lang.String) */
		@Override
		public void onMenuSelectedGooglePlay(String productId, String productType, String developerPayload) {
			try {
				// String.format writes a null argument as the text "null", so Unity receives that
				// word rather than an empty part.
				String params = String.format("%s%s%s%s%s", productId, MULTI_PARAMS_DELIMITER, productType, MULTI_PARAMS_DELIMITER, developerPayload);
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onMenuSelectedGooglePlayMessage", params);
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		@Override
		public void onMenuCancelled() {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onMenuCancelledMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		@Override
		public void grantSku(String sku) {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onGrantSkuMessage", sku);
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		@Override
		public void grantCredits(int count) {
			try {
				// The credit count travels as decimal text, for example 25 becomes "25".
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onGrantCreditsMessage", Integer.toString(count));
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onNotificationClosed() */
		@Override
		public void onNotificationClosed() {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onNotificationClosedMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onIncomingNotification(android.content.Intent) */
		@Override
		public void onIncomingNotification(Intent intent) {
			try {
				// The Intent is stored before the send, so it is kept even if the send throws, and
				// a Unity handler that calls Adapter.showNotification finds it.
				mNotificationData = intent;
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onIncomingNotificationMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onIncomingPaidNotification(int, android.content.Intent) */
		@Override
		public void onIncomingPaidNotification(int resultCode, Intent data) {
			try {
				// Stored before parsing, so the Intent stays available even when
				// handleIncomingPaidNotification throws.
				mNotificationData = data;
				handleIncomingPaidNotification(data);
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onUnregistered() */
		@Override
		public void onUnregistered() {
			try {
				Log.d(TAG, "ZaltatorUnityActivity: onUnregistered");
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onUnregisteredMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onRegistered() */
		@Override
		public void onRegistered() {
			try {
				Log.d(TAG, "ZaltatorUnityActivity: onRegistered");
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onRegisteredMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onFailure() */
		@Override
		public void onFailure() {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onFailureMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

		/** (non-Javadoc)
		 * @see com.zaltator.ZaltatorListener#onSuccess() */
		@Override
		public void onSuccess() {
			try {
				UnityPlayer.UnitySendMessage("ZaltatorAndroidObject", "onSuccessMessage", "");
			} catch (Exception e) {
				Log.e(TAG, "ZaltatorUnityActivity: failed to send message to unity");
			}
		}

	}

}

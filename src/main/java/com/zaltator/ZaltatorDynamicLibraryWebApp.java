/*
 * Exposes five actions to JavaScript running in a Cordova web view hosted by the app. execute
 * matches the action name and passes the callback to a private handler, reading a JSON object
 * argument for the three actions that need one. Each handler first checks that the hosting
 * activity is a ZaltatorDynamicLibraryActivity and replies with error code 6 if not.
 * getDeviceMetadata replies with serialized EventParams. The show and grant handlers store their
 * value with NotificationsEngine, trigger GcmBroadcastReceiver, then report success.
 * listenForEvents hands work to a background runnable and keeps the JavaScript callback open for
 * later results.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZaltatorDynamicLibraryWebApp extends CordovaPlugin {
	
	private static final int STATUS_CODE_1 = 1;
	private static final int STATUS_CODE_2 = 2;
	private static final int STATUS_CODE_3 = 3;
	private static final int STATUS_CODE_4 = 4;
	private static final int STATUS_CODE_5 = 5; // something went wrong
	private static final int STATUS_CODE_6 = 6; // activity is not a ZaltatorDynamicLibraryActivity
	
	/**
	 * Action names sent from JavaScript; execute compares them with equals, so they must match
	 * exactly, including case.
	 */
	public static final String ACTION_GET_DEVICE_METADATA 	= "getDeviceMetadata";
	public static final String ACTION_LISTEN_FOR_EVENTS 	= "listenForEvents";
	public static final String ACTION_SHOW_PROMOTION 		= "showPromotion";
	public static final String ACTION_GRANT_CREDITS 		= "grantCredits";
	public static final String ACTION_GRANT_SKU				= "grantSku";
	 
	/**
	 * Keys read from the first argument object: pageToLoad by showPromotion, amount by
	 * grantCredits and skuOfProductToGrant by grantSku.
	 */
	public static final String PAGE_TO_LOAD_KEY 			= "pageToLoad";
	public static final String AMOUNT_KEY 					= "amount";
	public static final String SKU_OF_PRODUCT_KEY			= "skuOfProductToGrant";
	
	public static final String EVENT_NAME_KEY = "eventName";
	public static final String PARAMETERS_KEY = "parameters";
	
	private CallbackContext callbackContext = null;
	 
	/**
	 * Posts FinishActivityRunnable to the main looper's queue, so its work runs on the UI thread
	 * after the current call returns, whichever thread calls this.
	 */
	private void postActivityResult(final Activity activity, final int resultCode, final Intent data) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new FinishActivityRunnable(this, data, activity, resultCode));
	}
	
	/**
	 * Gson turns EventParams into JSON text, which is parsed back into a JSONObject because
	 * CallbackContext.success takes one. Any exception while building, serializing or parsing is
	 * caught and answered with error 5.
	 */
	private void getDeviceMetadata(CallbackContext callbackContext) {
		Activity activity = cordova.getActivity();
		if (activity instanceof ZaltatorDynamicLibraryActivity) {
			ZaltatorDynamicLibraryActivity activityWithDynLib = (ZaltatorDynamicLibraryActivity) activity;
			try {
				EventParams eventParams = new EventParams(activityWithDynLib);
				Gson gson = new Gson();
				String serializedEventParams = gson.toJson(eventParams);
				JSONObject deviceMetadata = new JSONObject(serializedEventParams);
				callbackContext.success(deviceMetadata);
			} catch (Exception e) {
				callbackContext.error(STATUS_CODE_5);
			}
		} else {
			callbackContext.error(STATUS_CODE_6);
		}
	}
	
	/**
	 * getString fails with JSONException when pageToLoad is missing, which gives error 5. Other
	 * runtime exceptions are not caught here and reach the catch in execute instead.
	 */
	private void showPromotion(JSONObject jsonObject, CallbackContext callbackContext) {
		MyLog.debug("ZaltatorDynamicLibraryWebApp: showPromotion - START");
	
		Activity activity = cordova.getActivity();
		if (activity instanceof ZaltatorDynamicLibraryActivity) {
			try {
				ZaltatorDynamicLibraryActivity activityWithDynLib = (ZaltatorDynamicLibraryActivity) activity;
				
				String pageToLoad = jsonObject.getString(PAGE_TO_LOAD_KEY);
				NotificationsEngine.setForcePromo(activityWithDynLib, pageToLoad);
			    GcmBroadcastReceiver.triggerForcedPromo(activityWithDynLib, pageToLoad);
			    callbackContext.success();
		    } catch (JSONException e) {
		    	MyLog.error("ZaltatorDynamicLibraryWebApp: showPromotion error", e);
				callbackContext.error(STATUS_CODE_5);
			}
		} else {
			callbackContext.error(STATUS_CODE_6);
		}
	
		MyLog.debug("ZaltatorDynamicLibraryWebApp: showPromotion - END");	
	}
	
	/**
	 * The runnable goes to Cordova's thread pool, so its work happens off the thread that called
	 * execute. This method returns right after queuing it.
	 */
	private void listenForEvents(CallbackContext callbackContext) {
		Activity activity = cordova.getActivity();
		if (activity instanceof ZaltatorDynamicLibraryActivity) {
			cordova.getThreadPool().execute(new EventPollRunnable(this, callbackContext));
			// keepCallback keeps the JavaScript callback registered after this empty first result.
			// Without it, Cordova would drop the callback and any later result sent by the
			// runnable would be lost.
			PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);
			callbackContext.sendPluginResult(pluginResult);
		} else {
			callbackContext.error(STATUS_CODE_6);
		}		
	}
	
	/**
	 * getInt accepts numbers and numeric strings and truncates fractions. For example, {"amount":
	 * "50"} gives 50 and {"amount": 2.9} gives 2. A missing or non-numeric amount throws
	 * JSONException and produces error 5.
	 */
	private void grantCredits(JSONObject jsonObject, CallbackContext callbackContext) {
		MyLog.debug("ZaltatorDynamicLibraryWebApp: grantCredits - START");
	
		Activity activity = cordova.getActivity();
		if (activity instanceof ZaltatorDynamicLibraryActivity) {
			try {
				ZaltatorDynamicLibraryActivity activityWithDynLib = (ZaltatorDynamicLibraryActivity) activity;
				
				int amount = jsonObject.getInt(AMOUNT_KEY);
				NotificationsEngine.setForceGrantCredits(activityWithDynLib, amount);
			    GcmBroadcastReceiver.triggerForcedGrantCredits(activityWithDynLib, amount);
			    callbackContext.success();
		    } catch (JSONException e) {
		    	MyLog.error("ZaltatorDynamicLibraryWebApp: grantCredits error", e);
				callbackContext.error(STATUS_CODE_5);
			}
		} else {
			callbackContext.error(STATUS_CODE_6);
		}
	
		MyLog.debug("ZaltatorDynamicLibraryWebApp: grantCredits - END");
	}
	
	/**
	 * Follows the same pattern as showPromotion. Any value under skuOfProductToGrant is read as a
	 * string, and only a missing key ends in error 5.
	 */
	private void grantSku(JSONObject jsonObject, CallbackContext callbackContext) {
		MyLog.debug("ZaltatorDynamicLibraryWebApp: grantSku - START");
	
		Activity activity = cordova.getActivity();
		if (activity instanceof ZaltatorDynamicLibraryActivity) {
			try {
				ZaltatorDynamicLibraryActivity activityWithDynLib = (ZaltatorDynamicLibraryActivity) activity;
				
				String skuOfProductToGrant = jsonObject.getString(SKU_OF_PRODUCT_KEY);
				NotificationsEngine.setForceGrantSku(activityWithDynLib, skuOfProductToGrant);
			    GcmBroadcastReceiver.triggerForcedGrantSku(activityWithDynLib, skuOfProductToGrant);
			    callbackContext.success();
		    } catch (JSONException e) {
		    	MyLog.error("ZaltatorDynamicLibraryWebApp: grantSku error", e);
				callbackContext.error(STATUS_CODE_5);
			}
		} else {
			callbackContext.error(STATUS_CODE_6);
		}
	
		MyLog.debug("ZaltatorDynamicLibraryWebApp: grantSku - END");
	}

	/**
	 * Returns true whenever the handler ran, even if it reported an error through the callback.
	 * Returns false only when an exception escapes: an unknown action, args without a JSON object
	 * at index 0, or an uncaught runtime exception in a handler. The callback then receives the
	 * exception message, which is null for the unknown-action case.
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		boolean result = true;
		try {
			MyLog.debug("ZaltatorDynamicLibraryWebApp: action received: " + action);
			if (ACTION_GET_DEVICE_METADATA.equals(action)) {
				getDeviceMetadata(callbackContext);
			} else if (ACTION_LISTEN_FOR_EVENTS.equals(action)) {
				listenForEvents(callbackContext);
			} else if (ACTION_SHOW_PROMOTION.equals(action)) {
				// Only these three actions read args. An empty array makes getJSONObject throw
				// before the handler runs.
				JSONObject jsonObject = args.getJSONObject(0);
				showPromotion(jsonObject, callbackContext);
			} else if (ACTION_GRANT_CREDITS.equals(action)) {
				JSONObject jsonObject = args.getJSONObject(0);
				grantCredits(jsonObject, callbackContext);
			} else if (ACTION_GRANT_SKU.equals(action)) {
				JSONObject jsonObject = args.getJSONObject(0);
				grantSku(jsonObject, callbackContext);
			} else {
				throw new IllegalArgumentException();
			}
		} catch (Exception e) {
			result = false;
			MyLog.error("ZaltatorDynamicLibraryWebApp: exception while handling action: " + action, e);
			callbackContext.error(e.getMessage());
		}
		
		return result;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		MyLog.debug("ZaltatorDynamicLibraryWebApp: onDestroy() called");
	}
}

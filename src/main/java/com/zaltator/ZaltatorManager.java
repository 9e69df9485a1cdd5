/*
 * Keeps one process-wide manager whose context and listener are set by init. isDown reports true
 * until then. The start methods pack their arguments into intent extras and start ProxyActivity or
 * PrimaryActivity for a result, so the answer returns to the calling activity under the given
 * request code. getPurchases instead queries the server synchronously and turns each CLOSED
 * notification into one entry of three parallel lists.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.RequestFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's state and its entry points: the listener the game gave, the payment menu, the purchase
 * and notification screens, and the user's purchases.
 */
final class ZaltatorManager {
	/**
	 * Keys for the extras set below. EXTRA_TYPE is put only on the menu intent, not on the
	 * purchase intent.
	 */
	static final String EXTRA_SKU = "com.zaltator.intent.EXTRAS.SKU";
	static final String EXTRA_TYPE = "com.zaltator.intent.EXTRAS.TYPE";
	static final String EXTRA_MANAGED = "com.zaltator.intent.EXTRAS.MANAGED";
	static final String EXTRA_DEVELOPER_PAYLOAD = "com.zaltator.intent.EXTRAS.DEVELOPER_PAYLOAD";

	/**
	 * The bound for future.get in getPurchases. Past it, the TimeoutException falls into the
	 * generic catch and gives BILLING_RESPONSE_RESULT_ERROR.
	 */
	private static final long PURCHASES_TIMEOUT_SECONDS = 30;

	private static ZaltatorManager instance = null;

	private Context context = null;
	private ZaltatorListener listener = null;

	private ZaltatorManager() {
	}

	/**
	 * Usable before init: the manager is then down and has no listener.
	 */
	public static synchronized ZaltatorManager getInstance() {
		if (instance == null) {
			instance = new ZaltatorManager();
		}
		return instance;
	}

	public static void init(Context context, ZaltatorListener listener) {
		ZaltatorManager manager = getInstance();
		// The application context is stored instead of the activity, so the singleton does not
		// hold on to an activity. From here on, isDown is false.
		manager.context = context.getApplicationContext();
		manager.listener = listener;
		// The library is initialised with the same application context the manager keeps.
		ZaltatorDynamicLibraryManager.getInstance().getLibrary().init(manager.context);
		MyLog.info("ZaltatorManager: initialised for " + manager.context.getPackageName());
	}

	public ZaltatorListener getListener() {
		return listener;
	}

	public boolean isDown() {
		return context == null;
	}

	public void startMenuActivity(Activity activity, String sku, String type, boolean managed, String developerPayload) {
		Intent intent = new Intent(activity, ProxyActivity.class);
		intent.putExtra(EXTRA_SKU, sku);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_MANAGED, managed);
		intent.putExtra(EXTRA_DEVELOPER_PAYLOAD, developerPayload);
		// The menu's choice returns to this activity under REQUEST_CODE_SHOW_METHODS.
		activity.startActivityForResult(intent, ZaltatorSDK.REQUEST_CODE_SHOW_METHODS);
	}

	/**
	 * Keeps a picture of the calling screen (screen.jpg in the storage folder) for the purchase flow
	 * to share, then opens it.
	 */
	public void startPurchase(Activity activity, String sku, boolean managed, String developerPayload) {
		// Captured before the purchase screen starts, while the calling screen is still the one
		// drawn.
		saveScreenshot(activity);
		Intent intent = new Intent(activity, PrimaryActivity.class);
		intent.putExtra(EXTRA_SKU, sku);
		intent.putExtra(EXTRA_MANAGED, managed);
		intent.putExtra(EXTRA_DEVELOPER_PAYLOAD, developerPayload);
		activity.startActivityForResult(intent, ZaltatorSDK.REQUEST_CODE_PURCHASE);
	}

	public void showNotification(Activity activity, Bundle extras, int requestCode) {
		Intent intent = new Intent(activity, PrimaryActivity.class);
		// A null bundle starts the screen with no extras instead of failing.
		if (extras != null) {
			intent.putExtras(extras);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The user's paid (CLOSED) purchases as the server reports them, in the in-app billing layout.
	 * Blocks on the server, so it is called off the main thread.
	 */
	public Bundle getPurchases(Context context) {
		ArrayList<String> items = new ArrayList<String>();
		ArrayList<String> purchaseData = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		// Stays OK only if the request and the loop complete. Each catch below replaces it, and
		// the lists are returned even then.
		int responseCode = ZaltatorSDK.BILLING_RESPONSE_RESULT_OK;
		try {
			RequestFuture<PurchaseStatusResponse> future = RequestFuture.newFuture();
			GsonRequest<GetPurchaseStatusRequest, PurchaseStatusResponse> request = new GsonRequest<GetPurchaseStatusRequest, PurchaseStatusResponse>(
					new GetPurchaseStatusRequest(context), GetPurchaseStatusRequest.class, PurchaseStatusResponse.class, future, future);
			// Set before the request is queued, so the reply is parsed with this Gson.
			request.setGson(NotificationTypeAdapter.createGson());
			Communicator.getInstance(context).addRequest(request);
			// Blocks until the future receives the reply or the error, for at most 30 seconds.
			// getNotifications never yields null, so a reply with no notifications gives three
			// empty lists and OK.
			for (Notification notification : future.get(PURCHASES_TIMEOUT_SECONDS, TimeUnit.SECONDS).getNotifications()) {
				// Written as CLOSED.equals(...) so a notification with a null type is skipped
				// instead of throwing.
				if (Notification.NotificationType.CLOSED.equals(notification.getType())) {
					items.add(notification.getProductId());
					purchaseData.add(notification.getPurchaseData());
					signatures.add(notification.getDataSignature());
				}
			}
		} catch (ZaltatorAccount.ZaltatorAccountException e) {
			// Account exceptions are thrown by the GetPurchaseStatusRequest constructor. They are
			// caught before the generic catch, which would otherwise take them and report ERROR
			// instead of BILLING_UNAVAILABLE.
			MyLog.error("ZaltatorManager: getPurchases has no account", e);
			responseCode = ZaltatorSDK.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
		} catch (Exception e) {
			MyLog.error("ZaltatorManager: getPurchases failed", e);
			responseCode = ZaltatorSDK.BILLING_RESPONSE_RESULT_ERROR;
		}
		Bundle result = new Bundle();
		// The three lists are always put, even after an error. Entry i of each list describes the
		// same purchase.
		result.putInt("RESPONSE_CODE", responseCode);
		result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
		result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchaseData);
		result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return result;
	}

	private static void saveScreenshot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap rejects a zero
		// width or height, such as a view that has not been laid out reports.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		PrimaryActivity.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, new File(Utils.getStorageDir(activity), "screen.jpg"));
	}
}

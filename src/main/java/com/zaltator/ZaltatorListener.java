package com.zaltator;

import android.content.Intent;

/**
 * You may pass an implementation of this type to ZaltatorSDK.onCreate(). Each one of the methods is an event type. Those will be invoked by the Zaltator library when relevant.
 */
public abstract class ZaltatorListener {
	/**
	 * Non-abstract methods are empty defaults; override only the events needed.
	 * onPurchaseRequestSent runs on the thread that called ZaltatorSDK.handleActivityResult, while
	 * menu and notification results are posted to the main thread.
	 */
	public void startZaltatorFlow(String sku) {

	}

	public void goToShop() {

	}

	public void grantSku(String sku) {

	}

	public void grantCredits(int amount) {

	}

	public void onNotificationClosed() {

	}

	/**
	 * Called when the purchase request activity returned.
	 *
	 * @param success true if the activity returned RESULT_OK.
	 */
	public void onPurchaseRequestSent(boolean success) {

	}

	/**
	 * One of the two methods every listener must implement.
	 */
	public abstract void onIncomingPaidNotification(int requestCode,
													Intent notificationPurchaseProductsJSONBundle);

	public abstract void onIncomingNotification(
			Intent notificationNoPurchaseActionNeededJSONBundle);

	/**
	 * @param sku  SKU of the selected item
	 */
	public void onMenuSelectedGooglePlay(String sku, String type, String developerPayload) {

	}

	/**
	 * Menu closed without doing any action.
	 */
	public void onMenuCancelled() {

	}

	public void onRegistered() {

	}

	public void onUnregistered() {

	}

	public void onFailure() {

	}

	public void onSuccess() {

	}

}

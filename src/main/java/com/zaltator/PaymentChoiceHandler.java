/*
 * Turns the user's payment choice into the proxy activity's result and then finishes the activity.
 * Each choice first sends an analytics event, then returns RESULT_OK with the SKU, type and
 * developer payload it was given. Cancelling returns RESULT_CANCELED with no data intent. Every
 * path ends with activity.finish(), so each method should run at most once for an activity.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

final class PaymentChoiceHandler implements ProxyActivity.PaymentChoiceListener {

	/**
	 * sku, type and developerPayload are returned to the caller unchanged in the result extras.
	 */
	final String sku;
	final String type;
	final String developerPayload;
	final ProxyActivity activity;
	final boolean managed;

	PaymentChoiceHandler(ProxyActivity activity, String sku, String type, String developerPayload, boolean managed) {
		this.activity = activity;
		this.sku = sku;
		this.type = type;
		this.developerPayload = developerPayload;
		this.managed = managed;
	}

	@Override
	public void chooseZaltator() {
		// The analytics event is sent before the result is set, so the click is recorded even
		// though the activity finishes right after.
		Communicator.getInstance(activity).sendMixpanelEvent(new AnalyticsEvent("HostApp_ChoosePaymentMethod_Click_Tmzp", new ActivityProperties(activity)));
		Intent data = new Intent();
		Bundle extras = new Bundle();
		// CHOSEN_METHOD 2 marks Zaltator; chooseGooglePlay sends 1, so the receiver must branch on
		// these values.
		extras.putInt("com.zaltator.intent.EXTRAS.CHOSEN_METHOD", 2);
		extras.putString("com.zaltator.intent.EXTRAS.SKU", sku);
		extras.putString("com.zaltator.intent.EXTRAS.TYPE", type);
		// MANAGED is sent only for the Zaltator choice; the Google Play result never carries it.
		extras.putBoolean("com.zaltator.intent.EXTRAS.MANAGED", managed);
		extras.putString("com.zaltator.intent.EXTRAS.DEVELOPER_PAYLOAD", developerPayload);
		data.putExtras(extras);
		// The result is set before finish() so the calling activity receives these extras.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

	@Override
	public void chooseGooglePlay() {
		// The event name differs from chooseZaltator's, so analytics can count the two choices
		// separately.
		Communicator.getInstance(activity).sendMixpanelEvent(new AnalyticsEvent("HostApp_ChoosePaymentMethod_Click_Store", new ActivityProperties(activity)));
		Intent data = new Intent();
		Bundle extras = new Bundle();
		// The value 1 marks the Google Play choice. The MANAGED extra is not set, so the receiver
		// must not depend on it in this case.
		extras.putInt("com.zaltator.intent.EXTRAS.CHOSEN_METHOD", 1);
		extras.putString("com.zaltator.intent.EXTRAS.SKU", sku);
		extras.putString("com.zaltator.intent.EXTRAS.TYPE", type);
		extras.putString("com.zaltator.intent.EXTRAS.DEVELOPER_PAYLOAD", developerPayload);
		data.putExtras(extras);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

	@Override
	public void cancel() {
		// The caller gets RESULT_CANCELED with a null data intent, so it should not read any
		// extras.
		activity.setResult(Activity.RESULT_CANCELED, null);
		activity.finish();
	}
}

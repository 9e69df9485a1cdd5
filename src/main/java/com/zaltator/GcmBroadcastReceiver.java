package com.zaltator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Receives the SDK server's pushes, and sends the notification engine its local broadcasts.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	/**
	 * A push means the server has news: the engine syncs now, or on its next register.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		MyLog.debug("GcmBroadcastReceiver: push received");
		// The flag is stored first so the push is kept when no engine receiver is registered; the
		// sync handler clears it.
		NotificationsEngine.setForceSync(context, true);
		send(context, new Intent(NotificationBroadcastReceiver.ACTION_SYNC));
	}

	/**
	 * The extra names become the keys of the message data that the engine's tasks get.
	 */
	public static void triggerForcedPromo(Context context, String pageToLoad) {
		send(context, new Intent(NotificationBroadcastReceiver.ACTION_PROMO).putExtra("pageToLoad", pageToLoad));
	}

	public static void triggerForcedGrantCredits(Context context, int amount) {
		send(context, new Intent(NotificationBroadcastReceiver.ACTION_GRANT_CREDITS).putExtra("amountOfCreditsToGrant", amount));
	}

	public static void triggerForcedGrantSku(Context context, String sku) {
		send(context, new Intent(NotificationBroadcastReceiver.ACTION_GRANT_SKU).putExtra("skuToGrant", sku));
	}

	/**
	 * A promo with no page of its own; the extra "simulated" tells a simulated one apart.
	 */
	public static void triggerPromo(Context context, boolean simulated) {
		send(context, new Intent(NotificationBroadcastReceiver.ACTION_PROMO).putExtra("simulated", simulated));
	}

	public static void simulatePromoNotification(Context context) {
		triggerPromo(context, true);
	}

	private static void send(Context context, Intent intent) {
		// Local broadcasts stay in this process; only receivers registered with
		// LocalBroadcastManager get them.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}

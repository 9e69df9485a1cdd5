/*
 * Maps each of four intent actions to one of the engine's message codes and sends that message to
 * the handler given at construction, with the intent's extras as the message's data. Any other
 * action is logged and dropped. The action strings are the ones GcmBroadcastReceiver broadcasts
 * locally, so the two classes must change together.
 */
package com.zaltator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Turns the engine's local broadcasts into its handler's messages, the extras as the message data.
 */
final class NotificationBroadcastReceiver extends BroadcastReceiver {
	static final String ACTION_SYNC = "com.zaltator.intent.ACTION.SYNC";
	static final String ACTION_PROMO = "com.zaltator.intent.ACTION.PROMO";
	static final String ACTION_GRANT_CREDITS = "com.zaltator.intent.ACTION.GRANT_CREDITS";
	static final String ACTION_GRANT_SKU = "com.zaltator.intent.ACTION.GRANT_SKU";

	private final Handler handler;

	NotificationBroadcastReceiver(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Message msg;
		if (ACTION_SYNC.equals(action)) {
			msg = handler.obtainMessage(NotificationsEngine.MSG_SYNC);
		} else if (ACTION_PROMO.equals(action)) {
			msg = handler.obtainMessage(NotificationsEngine.MSG_PROMO);
		} else if (ACTION_GRANT_CREDITS.equals(action)) {
			msg = handler.obtainMessage(NotificationsEngine.MSG_GRANT_CREDITS);
		} else if (ACTION_GRANT_SKU.equals(action)) {
			msg = handler.obtainMessage(NotificationsEngine.MSG_GRANT_SKU);
		} else {
			MyLog.warn("NotificationBroadcastReceiver: unknown action " + action);
			return;
		}
		// Without extras the message's data stays unset; NotificationsHandler still calls getData,
		// which then gives an empty Bundle rather than null.
		if (intent.getExtras() != null) {
			msg.setData(intent.getExtras());
		}
		handler.sendMessage(msg);
	}
}

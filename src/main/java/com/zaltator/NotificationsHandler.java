/*
 * Dispatches each engine message code to a new AsyncTask of the engine, storing the task in the
 * matching engine field before starting it. Unknown codes return false, so the Handler treats them
 * as unhandled. A new message replaces the stored task, so only the latest task of each kind stays
 * reachable for cancelling.
 */
package com.zaltator;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Runs the engine's messages on the main thread: each starts the matching task, kept in the engine
 * so that unregister can cancel it.
 */
final class NotificationsHandler implements Handler.Callback {
	private final NotificationsEngine engine;
	private final Context context;

	NotificationsHandler(NotificationsEngine engine, Context context) {
		this.engine = engine;
		this.context = context;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case NotificationsEngine.MSG_SYNC:
				// The forced-sync flag is cleared before the sync task starts, so a push arriving
				// during the sync sets it again.
				NotificationsEngine.setForceSync(context, false);
				engine.purchaseStatusTask = engine.new GetPurchaseStatusTask(context);
				engine.purchaseStatusTask.execute();
				return true;
			case NotificationsEngine.MSG_PROMO:
				engine.showPromoTask = engine.new ShowPromoTask(context, msg.getData());
				engine.showPromoTask.execute();
				return true;
			case NotificationsEngine.MSG_GRANT_CREDITS:
				engine.grantCreditsTask = engine.new GrantCreditsTask(context, msg.getData());
				engine.grantCreditsTask.execute();
				return true;
			case NotificationsEngine.MSG_GRANT_SKU:
				engine.grantSkuTask = engine.new GrantSkuTask(context, msg.getData());
				engine.grantSkuTask.execute();
				return true;
			default:
				return false;
		}
	}
}

/*
 * Keeps one process-wide engine that, on register, posts delayed handler messages for a
 * purchase-status sync and for any promo page, credit amount or SKU grant saved as force values in
 * shared preferences. It also listens for local broadcasts carrying four action strings, through a
 * receiver built around the same handler. Four AsyncTask subclasses each check on a worker thread
 * whether ZaltatorManager is down, then act on the main thread through the ZaltatorManager
 * listener. The sync task queues a Gson-backed Volley request whose callbacks record the sync time
 * and dispatch each returned notification. State guards make register and unregister no-ops unless
 * the engine is in the right state, and unregister cancels tasks and drops pending messages.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Engine state and its collaborators live in one instance; register and unregister are
 * synchronized on it, so they cannot interleave with each other or with state changes.
 */
final class NotificationsEngine {
	/**
	 * Lifecycle states; register moves UNREGISTERED to REGISTERING to REGISTERED, and unregister
	 * returns any other state to UNREGISTERED.
	 */
	public enum EngineState {
		UNREGISTERED(0), REGISTERING(1), REGISTERED(2);
		private int value;

		EngineState(int value) {
			this.value = value;
		}
	}

	public static final String KEY_FORCE_SYNC = "force_sync";
	public static final String KEY_FORCE_PROMO = "force_promo";
	public static final String KEY_FORCE_GRANT_CREDITS = "force_grant_credits";
	public static final String KEY_FORCE_GRANT_SKU = "force_grant_sku";

	public static final int MSG_SYNC = 0;
	public static final int MSG_PROMO = 1;
	public static final int MSG_GRANT_CREDITS = 2;
	public static final int MSG_GRANT_SKU = 3;

	private static final String KEY_LAST_SYNC_TIME = "last_sync_time";
	/**
	 * 5 * 60 * 1000 = 300000 ms; register syncs only if more time than this has passed since the
	 * recorded sync, or if the force-sync flag is set.
	 */
	private static final long SYNC_INTERVAL_MS = 5 * 60 * 1000; // 5 minutes

	/**
	 * Created lazily on the first getInstance call and returned on every later call.
	 */
	private static NotificationsEngine instance = null;

	/**
	 * Task slots read by unregister, which cancels each non-null task and clears it to null.
	 */
	GetPurchaseStatusTask purchaseStatusTask;
	ShowPromoTask showPromoTask;
	GrantCreditsTask grantCreditsTask;
	GrantSkuTask grantSkuTask;

	private NotificationBroadcastReceiver receiver = null;
	private EngineState state = null;
	private IntentFilter filter = null;
	/**
	 * Bound to the main looper by register and set to null by unregister; the scheduled messages
	 * and the broadcast receiver both use it.
	 */
	private Handler handler = null;

	/**
	 * The constructor leaves the engine UNREGISTERED and prepares the intent filter used later by
	 * register.
	 */
	private NotificationsEngine() {
		MyLog.debug("NotificationsEngine: CTOR called.");

		// The state field starts as null, so this first transition counts as a change into
		// UNREGISTERED and fires onUnregistered if a listener already exists.
		this.setState(EngineState.UNREGISTERED);
		// The receiver is registered with this filter, so a local broadcast reaches it only if its
		// action is one of these four strings.
		this.filter = new IntentFilter();
		this.filter.addAction("com.zaltator.intent.ACTION.SYNC");
		this.filter.addAction("com.zaltator.intent.ACTION.PROMO");
		this.filter.addAction("com.zaltator.intent.ACTION.GRANT_CREDITS");
		this.filter.addAction("com.zaltator.intent.ACTION.GRANT_SKU");

		MyLog.debug("NotificationsEngine: CTOR finished.");
	}

	public static NotificationsEngine getInstance() {
		// private Constructor forces singleton behavior.
		if (instance == null) {
			instance = new NotificationsEngine();
		}

		return instance;
	}

	/**
	 * The force setters persist values that the next register call reads; each grant or promo task
	 * clears its value again after handing it to the listener.
	 */
	public static void setForceGrantCredits(Context context, int credits) {
		Editor edit = PrefUtils.getPrefs(context).edit();
		edit.putInt(KEY_FORCE_GRANT_CREDITS, credits);
		edit.apply();
	}

	public static void setForcePromo(Context context, String pageToLoad) {
		Editor edit = PrefUtils.getPrefs(context).edit();
		edit.putString(KEY_FORCE_PROMO, pageToLoad);
		edit.apply();
	}

	public static void setForceSync(Context context, boolean force) {
		Editor edit = PrefUtils.getPrefs(context).edit();
		edit.putBoolean(KEY_FORCE_SYNC, force);
		edit.apply();
	}

	/**
	 * Callbacks fire only on a real transition: entering UNREGISTERED from any other state calls
	 * onUnregistered, and entering REGISTERED from any other state calls onRegistered. Moving to
	 * REGISTERING fires nothing. Without a listener the state still changes; only an error is
	 * logged.
	 */
	private synchronized void setState(EngineState state) {

		ZaltatorListener listener = ZaltatorManager.getInstance().getListener();
		if (listener != null) {
			if (this.state != EngineState.UNREGISTERED
					&& state == EngineState.UNREGISTERED) {
				listener.onUnregistered();
			} else if (this.state != EngineState.REGISTERED
					&& state == EngineState.REGISTERED) {
				listener.onRegistered();
			}
		} else {
			MyLog.error("NotificationsEngine: no listener");
		}

		// Assignment comes after the comparisons, because they need the old state to detect the
		// transition.
		this.state = state;
	}

	private void cancelTasks() {
		if (purchaseStatusTask != null) {
			purchaseStatusTask.cancel(true);
			purchaseStatusTask = null;
		}

		if (showPromoTask != null) {
			showPromoTask.cancel(true);
			showPromoTask = null;
		}

		if (grantCreditsTask != null) {
			grantCreditsTask.cancel(true);
			grantCreditsTask = null;
		}

		if (grantSkuTask != null) {
			grantSkuTask.cancel(true);
			grantSkuTask = null;
		}
	}

	public static void setForceGrantSku(Context context, String sku) {
		Editor edit = PrefUtils.getPrefs(context).edit();
		edit.putString(KEY_FORCE_GRANT_SKU, sku);
		edit.apply();
	}

	private synchronized EngineState getState() {
		return this.state;
	}

	/**
	 * Stores the current wall-clock time in milliseconds; the sync callbacks call this on both
	 * success and error, so a failed sync also postpones the next one by the full interval.
	 */
	public static void recordSyncTime(Context context) {
		SharedPreferences prefs = PrefUtils.getPrefs(context);

		Time now = new Time(Time.getCurrentTimezone());
		now.setToNow();
		long nowMillis = now.toMillis(false);

		Editor edit = prefs.edit();
		edit.putLong(KEY_LAST_SYNC_TIME, nowMillis);
		edit.apply();
	}

	private static boolean getForceSync(Context context) {
		return PrefUtils.getPrefs(context)
				.getBoolean(KEY_FORCE_SYNC, false);
	}

	private static String getForcePromo(Context context) {
		return PrefUtils.getPrefs(context)
				.getString(KEY_FORCE_PROMO, null);
	}

	/**
	 * A default of -1 means "no pending grant"; register schedules a grant only for values above
	 * zero.
	 */
	private static int getForceGrantCredits(Context context) {
		return PrefUtils.getPrefs(context)
				.getInt(KEY_FORCE_GRANT_CREDITS, -1);
	}

	private static String getForceGrantSku(Context context) {
		return PrefUtils.getPrefs(context)
				.getString(KEY_FORCE_GRANT_SKU, null);
	}

	/**
	 * A default of 0 makes the elapsed time huge on first run, so the first register always
	 * schedules a sync.
	 */
	private static long getLastSyncTime(Context context) {
		return PrefUtils.getPrefs(context).getLong(
				KEY_LAST_SYNC_TIME, 0);
	}

	// Register request
	// - call only if engine is UNREGISTERED
	// - set EngineState as REGISTERING
	// - schedule synchronization
	// - schedule pending notifications
	// - register the broadcast receiver
	// - set EngineState as REGISTERED
	public synchronized void register(Context applicationContext) {

		try {
			MyLog.debug("NotificationsEngine: register request");

			// The state is read through the synchronized getter, so any state other than
			// UNREGISTERED ends the request with only a log line.
			EngineState state = this.getState();

			// Only register if engine is UNREGISTERED
			if (state != EngineState.UNREGISTERED) {
				MyLog.debug("NotificationsEngine: ignoring register request.");
			} else {
				// REGISTERING marks the engine as partly set up; if setup throws, the catch
				// block's unregister call sees a non-UNREGISTERED state and tears down what was
				// built.
				this.setState(EngineState.REGISTERING);

				// Messages are processed on the main thread by a NotificationsHandler that holds
				// this engine and the application context.
				handler = new Handler(Looper.getMainLooper(),
						new NotificationsHandler(this, applicationContext));

				// Example: if the last sync was recorded 120000 ms ago, 120000 > 300000 is false
				// and no sync is posted unless force-sync is set; at 400000 ms ago the sync
				// message goes out after 800 ms.
				if (getForceSync(applicationContext)
						|| PrefUtils.getCurrentTimeMillis()
						- getLastSyncTime(applicationContext) > SYNC_INTERVAL_MS) {
					// schedule synchronization
					MyLog.info("NotificationsEngine: Start syncing "
							+ "right now...");
					handler.sendEmptyMessageDelayed(MSG_SYNC, 800);

				} else {
					MyLog.debug("NotificationsEngine: no need to "
							+ "sync right now");
				}

				// A null or empty stored page means no promo is pending; otherwise the page
				// travels in the message bundle under "pageToLoad".
				String pageToLoad = getForcePromo(applicationContext);
				if (!TextUtils.isEmpty(pageToLoad)) {
					MyLog.info("NotificationsEngine: Showing promo "
							+ "right now...");
					Message msg = new Message();
					msg.what = MSG_PROMO;
					msg.getData().putString("pageToLoad", pageToLoad);
					handler.sendMessageDelayed(msg, 800);
				}

				// Zero or negative amounts, including the -1 default, are skipped.
				int credits = getForceGrantCredits(applicationContext);
				if (credits > 0) {
					MyLog.info("NotificationsEngine: Granting credits "
							+ "right now...");
					Message msg = new Message();
					msg.what = MSG_GRANT_CREDITS;
					msg.getData().putInt("amountOfCreditsToGrant", credits);
					handler.sendMessageDelayed(msg, 800);
				}

				// The SKU travels under "skuToGrant", the same key GrantSkuTask reads from its
				// extras.
				String sku = getForceGrantSku(applicationContext);
				if (!TextUtils.isEmpty(sku)) {
					MyLog.info("NotificationsEngine: Granting sku "
							+ "right now...");
					Message msg = new Message();
					msg.what = MSG_GRANT_SKU;
					msg.getData().putString("skuToGrant", sku);
					handler.sendMessageDelayed(msg, 800);
				}

				// The receiver is registered only after all startup messages are queued, and it
				// shares the handler those messages use.
				receiver = new NotificationBroadcastReceiver(handler);
				LocalBroadcastManager.getInstance(applicationContext)
						.registerReceiver(receiver, filter);

				this.setState(EngineState.REGISTERED);

				MyLog.info("NotificationsEngine: registered to context: "
						+ applicationContext.getClass());
			}
		} catch (Exception e) {
			// Any exception during setup is logged with its stack trace and rolled back through
			// unregister.
			MyLog.error("NotificationsEngine: exception occurred while "
					+ "register. calling unregister.: " + Log.getStackTraceString(e));
			// This may run while the state is REGISTERING, so the unregister guard lets the
			// teardown proceed.
			this.unregister(applicationContext);
		}
	}

	// Unregister request.
	// - call only if engine is not UNREGISTERED
	// - cancel any asynchronous task and pending message
	// - unregister the broadcast receiver
	// - set EngineState as UNREGISTERED
	public synchronized void unregister(Context applicationContext) {
		MyLog.debug("NotificationsEngine: unregister request");

		EngineState state = this.getState();

		// Only unregister if engine is not UNREGISTERED
		if (state == EngineState.UNREGISTERED) {
			MyLog.debug("NotificationsEngine: ignoring unregister request.");
		} else {

			// Cancelling with interruption set to true also makes a cancelled sync task's response
			// and error listeners ignore any late result.
			if (purchaseStatusTask != null) {
				purchaseStatusTask.cancel(true);
				purchaseStatusTask = null;
			}

			if (showPromoTask != null) {
				showPromoTask.cancel(true);
				showPromoTask = null;
			}

			if (grantCreditsTask != null) {
				grantCreditsTask.cancel(true);
				grantCreditsTask = null;
			}

			if (grantSkuTask != null) {
				grantSkuTask.cancel(true);
				grantSkuTask = null;
			}

			// Removing all four message kinds stops startup messages still waiting in their 800 ms
			// delay; the handler is then dropped so the next register builds a new one.
			if (handler != null) {
				handler.removeMessages(MSG_SYNC);
				handler.removeMessages(MSG_PROMO);
				handler.removeMessages(MSG_GRANT_CREDITS);
				handler.removeMessages(MSG_GRANT_SKU);
				handler = null;
			}

			LocalBroadcastManager.getInstance(applicationContext)
					.unregisterReceiver(receiver);

			// Entering UNREGISTERED from REGISTERED or REGISTERING fires the listener's
			// onUnregistered.
			this.setState(EngineState.UNREGISTERED);

			MyLog.debug("NotificationsEngine: unregistered to context: "
					+ applicationContext.getClass());
		}
	}

	/**
	 * Grants a SKU through the listener after checking off the main thread that ZaltatorManager is
	 * up; the SKU is read from the extras under "skuToGrant".
	 */
	final class GrantSkuTask extends AsyncTask {
		private Context context;
		private Bundle extras;

		public GrantSkuTask(Context context, Bundle extras) {
			this.context = context;
			this.extras = extras;
		}

		@Override
		protected final Object doInBackground(Object[] params) {

			// Do not continue this async task if ZaltatorManager is down.
			Boolean canContinue = null;
			// Only this check runs in the background; the Boolean result decides whether
			// onPostExecute does anything.
			if (ZaltatorManager.getInstance().isDown()) {
				MyLog.error("NotificationsEngine: ZaltatorManager is unready. unable to grantSku");
				canContinue = false;
			} else {
				MyLog.debug("NotificationsEngine: ZaltatorManager is ready. Continuing with GrantSkuTask...");
				canContinue = true;
			}

			return canContinue;
		}

		@Override
		protected final void onCancelled() {
			MyLog.debug("NotificationsEngine : onCancelled for task of type = ["
					+ this.getClass().getName() + "]");
		}

		@Override
		protected final void onPostExecute(Object result) {
			Boolean canContinue = (Boolean) result;
			MyLog.debug("Notification : onPostExecute for task of type = ["
					+ this.getClass().getName() + "]");
			// The result is always a non-null Boolean from doInBackground, so unboxing it here
			// does not meet null.
			if (canContinue) {
				ZaltatorListener listener = ZaltatorManager.getInstance()
						.getListener();
				if (listener != null) {
					MyLog.debug("NotificationsEngine: Calling listener's grantSku()");
					// The stored SKU is cleared before the listener call, so it stays cleared even
					// if grantSku throws and the failure event is sent.
					setForceGrantSku(context, null);
					String sku = extras.getString("skuToGrant");
					if(sku != null){
						try {
							// A normal return sends the "HostApp_Grant_Sku_Succeeded" analytics
							// event; any exception from grantSku instead sends
							// "HostApp_Grant_Sku_Failed" with the exception message.
							listener.grantSku(sku);
							Communicator communicator = Communicator.getInstance(context);
							EventParams eventParams = new EventParams(context);
							eventParams.sku = sku;
							communicator.sendMixpanelEvent(
									new AnalyticsEvent(
											"HostApp_Grant_Sku_Succeeded",
											eventParams));
						} catch (Exception e) {
							Communicator communicator = Communicator.getInstance(context);
							String message = e.getMessage();
							EventParams eventParams = new EventParams(context);
							eventParams.sku = sku;
							eventParams.error_msg = message;
							communicator.sendMixpanelEvent(
									new AnalyticsEvent(
											"HostApp_Grant_Sku_Failed",
											eventParams));
						}
					}
				} else {
					MyLog.error("NotificationsEngine: No EngineListener is registered!");
				}

			}
		}
	}

	/**
	 * Grants credits through the listener after the same readiness check; the amount is read from
	 * the extras under "amountOfCreditsToGrant".
	 */
	final class GrantCreditsTask extends AsyncTask {
		private Context context;
		private Bundle extras;

		public GrantCreditsTask(Context context, Bundle extras) {
			this.context = context;
			this.extras = extras;
		}

		@Override
		protected final Object doInBackground(Object[] params) {

			// Do not continue this async task if ZaltatorManager is down.
			Boolean canContinue = null;
			if (ZaltatorManager.getInstance().isDown()) {
				MyLog.error("NotificationsEngine: ZaltatorManager is unready. unable to grantCredits");
				canContinue = false;
			} else {
				MyLog.debug("NotificationsEngine: ZaltatorManager is ready. Continuing with GrantCreditsTask...");
				canContinue = true;
			}

			return canContinue;
		}

		@Override
		protected final void onCancelled() {
			MyLog.debug("NotificationsEngine : onCancelled for task of type = ["
					+ this.getClass().getName() + "]");
		}

		@Override
		protected final void onPostExecute(Object result) {
			Boolean canContinue = (Boolean) result;
			MyLog.debug("Notification : onPostExecute for task of type = ["
					+ this.getClass().getName() + "]");
			if (canContinue) {
				ZaltatorListener listener = ZaltatorManager.getInstance()
						.getListener();
				if (listener != null) {
					MyLog.debug("NotificationsEngine: Calling listener's grantCredits()");
					// Resetting to -1 restores the "no pending grant" default before the listener
					// runs.
					setForceGrantCredits(context, -1);
					// A missing key reads as 0, and a zero amount skips the grant and both
					// analytics events.
					int amount = extras.getInt("amountOfCreditsToGrant", 0);
					if (amount != 0) {
						try {
							listener.grantCredits(amount);
							Communicator communicator = Communicator.getInstance(context);
							EventParams eventParams = new EventParams(context);
							// The amount is sent as a string in the sku field of the event
							// parameters.
							eventParams.sku = String.valueOf(amount);
							communicator.sendMixpanelEvent(
									new AnalyticsEvent(
											"HostApp_Grant_Credits_Succeeded",
											eventParams));
						} catch (Exception e) {
							Communicator communicator = Communicator.getInstance(context);
							String message = e.getMessage();
							EventParams eventParams = new EventParams(context);
							eventParams.sku = String.valueOf(amount);
							eventParams.amount_micros = message;
							communicator.sendMixpanelEvent(
									new AnalyticsEvent(
											"HostApp_Grant_Credits_Failed",
											eventParams));
						}
					}
				} else {
					MyLog.error("NotificationsEngine: No EngineListener is registered!");
				}

			}
		}
	}

	/**
	 * Delivers a promo notification to the listener as an Intent built from the incoming extras,
	 * once ZaltatorManager is up.
	 */
	final class ShowPromoTask extends AsyncTask {

		private Context context;
		private Bundle extras;

		public ShowPromoTask(Context context, Bundle extras) {
			this.context = context;
			this.extras = extras;
		}

		@Override
		protected final Object doInBackground(Object[] params) {

			// Do not continue this async task if ZaltatorManager is down.
			Boolean canContinue = null;
			if (ZaltatorManager.getInstance().isDown()) {
				MyLog.error("NotificationsEngine: ZaltatorManager is unready. unable to showPromoNotification");
				canContinue = false;
			} else {
				MyLog.debug("NotificationsEngine: ZaltatorManager is ready. Continuing with ShowPromoNotificationTask...");
				canContinue = true;
			}

			return canContinue;
		}

		@Override
		protected final void onCancelled() {
			MyLog.debug("NotificationsEngine : onCancelled for task of type = ["
					+ this.getClass().getName() + "]");
		}

		@Override
		protected final void onPostExecute(Object result) {
			Boolean canContinue = (Boolean) result;
			MyLog.debug("Notification : onPostExecute for task of type = ["
					+ this.getClass().getName() + "]");
			if (canContinue) {
				ZaltatorListener listener = ZaltatorManager.getInstance()
						.getListener();
				if (listener != null) {
					MyLog.debug("NotificationsEngine: Calling listener's onIncomingNotification()");
					Intent intent = new Intent();

					// promotion notification type
					extras.putInt("notification_type", PrimaryActivity.NOTIFICATION_TYPE_PROMO);

					// The extras already hold the page to load; the notification type is added to
					// the same Bundle before it is copied into the Intent.
					intent.putExtras(extras);
                    // The stored promo page is cleared before the callback, so the next register
                    // does not post the same promo again.
                    setForcePromo(context, null);
					listener.onIncomingNotification(intent);

				} else {
					MyLog.error("NotificationsEngine: No EngineListener is registered!");
				}

			}
		}
	}

	/**
	 * Builds a purchase-status request off the main thread, then queues it through Communicator on
	 * the main thread; the response recorded here decides the next sync time.
	 */
	final class GetPurchaseStatusTask extends AsyncTask {
		Context context;

		public GetPurchaseStatusTask(Context context) {
			this.context = context;
		}

		@Override
		protected final Object doInBackground(Object[] params) {

			// Do not create the request if ZaltatorManager is down.
			GetPurchaseStatusRequest request = null;
			// The request stays null when ZaltatorManager is down or when the account exception is
			// thrown, and onPostExecute then queues nothing.
			try {
				if (ZaltatorManager.getInstance().isDown()) {
					MyLog.error("NotificationsEngine: ZaltatorManager is unready. unable to getPurchaseStatus");
				} else {
					MyLog.debug("NotificationsEngine: ZaltatorManager is ready. Creating GetPurchaseStatusRequest...");

					request = new GetPurchaseStatusRequest(context);
				}
			} catch (ZaltatorAccount.ZaltatorAccountException e) {
				MyLog.error("NotificationsEngine: unable to create GetPurchaseStatusRequest", e);
			}

			return request;
		}

		@Override
		protected final void onCancelled() {
			MyLog.debug("NotificationsEngine : onCancelled for task of type = ["
					+ this.getClass().getName() + "]");
		}

		@Override
		protected final void onPostExecute(Object result) {
			GetPurchaseStatusRequest request = (GetPurchaseStatusRequest) result;
			MyLog.debug("Notification : onPostExecute for task of type = ["
					+ this.getClass().getName() + "]");
			// The Volley listeners get this task, so they can check whether it was cancelled
			// before acting on a late reply.
			if (request != null) {
				GsonRequest<GetPurchaseStatusRequest, PurchaseStatusResponse> gsonRequest = new GsonRequest<GetPurchaseStatusRequest, PurchaseStatusResponse>(
						request, GetPurchaseStatusRequest.class,
						PurchaseStatusResponse.class,
						new ResponseListener(this), new ErrorListener(this));
				GsonBuilder gsonBuilder = new GsonBuilder();
				// The custom adapter decodes the notification type field of each notification in
				// the response.
				gsonBuilder.registerTypeAdapter(
						Notification.NotificationType.class,
						new NotificationTypeAdapter());
				Gson gson = gsonBuilder.create();
				gsonRequest.setGson(gson);
				Communicator.getInstance(context).addRequest(gsonRequest);
			}
		}

		/**
		 * Handles a successful reply: a null response is only logged, and any other response
		 * records the sync time and passes each notification to dispatchNotification in order.
		 */
		private final class ResponseListener implements
				Listener<PurchaseStatusResponse> {
			AsyncTask task;

			public ResponseListener(AsyncTask task) {
				this.task = task;
			}

			@Override
			public final synchronized void onResponse(
					PurchaseStatusResponse response) {
				// Cancellation by unregister can come after the request was queued, so this check
				// drops replies that arrive afterwards.
				if (task.isCancelled()) {
					MyLog.error("NotificationsEngine : onResponse : Task is cancelled.");
				} else {
					MyLog.debug("NotificationsEngine : Got new purchaseStatus "
							+ "from Zaltator.");
					Notification[] notifications = null;

					if (response == null) {
						MyLog.error("NotificationsEngine : response was null");
					} else {
						notifications = response.getNotifications();
						// The sync time is recorded before dispatch, so the interval restarts even
						// when the response has no notifications.
						recordSyncTime(context);
						if (notifications.length == 0) {
							MyLog.debug("NotificationsEngine : no new notifications");
						} else {
							for (Notification notification : notifications) {
								dispatchNotification(notification);
							}
						}
					}
				}

			}

		}

		/**
		 * On a network or parsing error the sync time is still recorded, which delays the next
		 * sync by the full interval unless force-sync is set.
		 */
		private final class ErrorListener implements
				com.android.volley.Response.ErrorListener {

			AsyncTask task;

			public ErrorListener(AsyncTask task) {
				this.task = task;
			}

			@Override
			public final void onErrorResponse(VolleyError error) {
				if (task.isCancelled()) {
					MyLog.error("NotificationsEngine : onResponse : Task is cancelled.");
				} else {
					MyLog.error("NotificationsEngine : Getting new purchaseStatus "
							+ "from Zaltator got an Error: " + error);
					recordSyncTime(context);
				}
			}

		}

		/**
		 * Turns one notification into a listener callback; without a listener the notification is
		 * only logged and dropped.
		 */
		private synchronized void dispatchNotification(
				Notification notification) {
			ZaltatorListener listener = ZaltatorManager.getInstance()
					.getListener();
			if (listener != null) {
				// Notifications of type CLOSED become paid-purchase callbacks carrying purchase
				// data and signature; all other types become plain notifications that carry only
				// the type.
				if (notification.getType().equals(Notification.NotificationType.CLOSED)) {
					MyLog.debug("NotificationsEngine: Calling listener's "
							+ "onIncomingPaidNotification callback. purchaseId: "
							+ notification.getPurchaseId());
					Intent zaltatorIntent = new Intent();
					Bundle extras = new Bundle();
					// incoming paid notification type
					extras.putInt("notification_type", PrimaryActivity.NOTIFICATION_TYPE_PURCHASE);
					// A response code of 0 and Activity.RESULT_OK are passed together with the
					// purchase data and its signature.
					extras.putInt("RESPONSE_CODE", 0);
					extras.putString("INAPP_PURCHASE_DATA",
							notification.getPurchaseData());
					extras.putString("INAPP_DATA_SIGNATURE",
							notification.getDataSignature());
					zaltatorIntent.putExtras(extras);
					listener.onIncomingPaidNotification(Activity.RESULT_OK,
							zaltatorIntent);
				} else {
					MyLog.debug("NotificationsEngine: Calling listener's "
							+ "onIncomingNotification callback. purchaseId: "
							+ notification.getPurchaseId());
					// This branch gives the listener no purchase data, only the purchase
					// notification type.
					Intent zaltatorIntent = new Intent();
					Bundle extras = new Bundle();
					extras.putInt("notification_type", PrimaryActivity.NOTIFICATION_TYPE_PURCHASE);
					zaltatorIntent.putExtras(extras);
					listener.onIncomingNotification(zaltatorIntent);
				}
			} else {
				MyLog.error("NotificationsEngine: No EngineListener is registered!");
			}
		}
	}

}

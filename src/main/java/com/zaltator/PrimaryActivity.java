/*
 * Picks one of three web flows from the intent's notification_type and starts the server work that
 * flow needs while the web page loads. Background tasks build each request off the main thread,
 * then queue it on Communicator. The listeners store the reply in the activity's fields and settle
 * a state under the activity's lock. refreshPurchaseState and refreshNotificationState block their
 * caller on that lock until the state leaves STATE_PENDING. Volley delivers replies on the main
 * thread, so calling them there would block the very delivery that settles the state.
 */
package com.zaltator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaActivity;

/**
 * The web flows of the SDK, driven through the ZaltatorWebApp plugin: the purchase of a SKU, the
 * notification screen (notification_type 30) and a promo page (notification_type 31, pageToLoad).
 */
public class PrimaryActivity extends CordovaActivity {
	static final int STATE_NONE = 0;
	static final int STATE_PENDING = 1;
	static final int STATE_READY = 2;
	/** purchaseState: the user has an open purchase, which only an overwrite replaces */
	static final int STATE_OPEN_PURCHASE = 3;
	/** notificationState: the notification could not be loaded */
	static final int STATE_NOTIFICATION_FAILED = 3;
	/**
	 * STATE_PURCHASE_FAILED pairs with an ERROR_* value in errorCode. STATE_OPEN_PURCHASE and
	 * STATE_NOTIFICATION_FAILED share the value 3, so a state's meaning depends on which field
	 * holds it.
	 */
	static final int STATE_PURCHASE_FAILED = 4;

	/**
	 * Values of errorCode: ERROR_NO_ACCOUNT when building a request finds no account,
	 * ERROR_UNKNOWN_USER when the reply carries UserNotExistException, ERROR_GENERIC otherwise; 0
	 * means no error.
	 */
	static final int ERROR_GENERIC = 10;
	static final int ERROR_NO_ACCOUNT = 11;
	static final int ERROR_UNKNOWN_USER = 12;

	static final int NOTIFICATION_TYPE_PURCHASE = 30;
	static final int NOTIFICATION_TYPE_PROMO = 31;

	/** Sends of one purchase, so that a refused token is renewed a bounded number of times */
	private static final int MAX_ATTEMPTS = 3;

	String purchaseId = null;
	Product product = null;
	String shareText = null;
	String shareUrl = null;
	String uploadUrl = null;
	List<ContactItem> associatedParents = new ArrayList<ContactItem>();
	/**
	 * Counts PurchaseTask runs for this activity, overwrite and retry runs included; it is only
	 * ever incremented.
	 */
	int attemptCount = 0;
	/**
	 * These three fields are written only in the synchronized settle methods, and the refresh
	 * methods read the states under the same lock.
	 */
	int purchaseState = STATE_NONE;
	int notificationState = STATE_NONE;
	int errorCode = 0;

	private Notification notification = null;
	private ContactItem selectedContact = null;
	private String selectedBarterId = null;
	private String selfieUri = null;

	/**
	 * saveIcons runs first, so the icon files exist before any page loads. A promo needs no server
	 * call and is ready at once; without pageToLoad it falls back to the launch page's #promo
	 * anchor. Any other type, including a missing extra (0), becomes a purchase of the intent's
	 * SKU, sent without overwrite.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		saveIcons();
		Intent intent = getIntent();
		int notificationType = intent.getIntExtra("notification_type", 0);
		if (notificationType == NOTIFICATION_TYPE_PROMO) {
			notificationState = STATE_READY;
			String pageToLoad = intent.getStringExtra("pageToLoad");
			loadUrl(pageToLoad != null ? pageToLoad : launchUrl + "#promo");
		} else if (notificationType == NOTIFICATION_TYPE_PURCHASE) {
			notificationState = STATE_PENDING;
			new NotificationTask().execute();
			loadUrl(launchUrl + "#notification");
		} else {
			product = new Product(getSku(), Product.TYPE_INAPP);
			new PurchaseTask().execute(false);
			loadUrl(launchUrl + "#purchase");
		}
	}

	String getSku() {
		return getIntent().getStringExtra(ZaltatorManager.EXTRA_SKU);
	}

	Notification getNotification() {
		return notification;
	}

	ContactItem getSelectedContact() {
		return selectedContact;
	}

	void setSelectedContact(ContactItem selectedContact) {
		this.selectedContact = selectedContact;
	}

	String getSelectedBarterId() {
		return selectedBarterId;
	}

	void setSelectedBarterId(String selectedBarterId) {
		this.selectedBarterId = selectedBarterId;
	}

	String getSelfieUri() {
		return selfieUri;
	}

	/**
	 * Keeps the given crop of the picture at uri as the selfie (selfie.jpg in the storage folder).
	 */
	void setSelfie(String uri, int x, int y, int width, int height) {
		try {
			InputStream in = getContentResolver().openInputStream(Uri.parse(uri));
			Bitmap picture;
			try {
				picture = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			File file = new File(Utils.getStorageDir(this), "selfie.jpg");
			// The crop must lie inside the picture: x 10 with width 100 needs a picture at least
			// 110 pixels wide, or createBitmap throws IllegalArgumentException, which the
			// IOException catch does not take.
			saveBitmap(Bitmap.createBitmap(picture, x, y, width, height), Bitmap.CompressFormat.JPEG, file);
			// saveBitmap handles its own write errors, so the catch below takes only failures of
			// opening or closing the input.
			selfieUri = Uri.fromFile(file).toString();
		} catch (IOException e) {
			MyLog.error("PrimaryActivity: could not keep the selfie " + uri, e);
		}
	}

	/**
	 * Returns once the purchase is no longer pending.
	 */
	synchronized void refreshPurchaseState() {
		// wait releases the lock, which lets settlePurchase run and its notifyAll wake this loop.
		// The state is checked again after each wake, and an interrupt ends the loop even if the
		// state is still pending.
		while (purchaseState == STATE_PENDING && awaitChange()) {
		}
	}

	/**
	 * Returns once the notification is no longer pending.
	 */
	synchronized void refreshNotificationState() {
		// Same loop as refreshPurchaseState, woken by settleNotification.
		while (notificationState == STATE_PENDING && awaitChange()) {
		}
	}

	/**
	 * Returns false on interrupt so the refresh loops return instead of waiting again.
	 */
	private boolean awaitChange() {
		try {
			wait();
			return true;
		} catch (InterruptedException e) {
			return false;
		}
	}

	/**
	 * State and error change together under the lock, and notifyAll wakes every waiting refresh
	 * call. A retry's onPreExecute settles STATE_PENDING, which sends woken waiters back to
	 * waiting.
	 */
	private synchronized void settlePurchase(int state, int error) {
		purchaseState = state;
		errorCode = error;
		notifyAll();
	}

	/**
	 * A null notification always means failure. For example, a reply with no matching notification
	 * settles STATE_NOTIFICATION_FAILED with the caller's error, ERROR_GENERIC, while a found one
	 * clears errorCode to 0.
	 */
	private synchronized void settleNotification(Notification found, int error) {
		notification = found;
		notificationState = found != null ? STATE_READY : STATE_NOTIFICATION_FAILED;
		errorCode = found != null ? 0 : error;
		notifyAll();
	}

	/**
	 * ApiRequest carries the server's error as the VolleyError's cause, so only
	 * UserNotExistException gets its own code. Timeouts, parse errors and other backend errors all
	 * give ERROR_GENERIC.
	 */
	private static int errorCodeOf(VolleyError error) {
		MyLog.error("PrimaryActivity: server call failed", error);
		return error.getCause() instanceof BackendErrors.UserNotExistException ? ERROR_UNKNOWN_USER : ERROR_GENERIC;
	}

	/**
	 * The notification the intent is about: the one with its purchase data, else the first.
	 */
	private Notification findNotification(Notification[] notifications) {
		// Without an INAPP_PURCHASE_DATA extra the first notification matches. With one, only an
		// exact match of purchase data counts, else the result is null. An empty array gives null
		// either way.
		String purchaseData = getIntent().getStringExtra("INAPP_PURCHASE_DATA");
		for (Notification candidate : notifications) {
			if (purchaseData == null || purchaseData.equals(candidate.getPurchaseData())) {
				return candidate;
			}
		}
		return null;
	}

	private void onPurchaseResponse(PurchaseResponse response) {
		// An open purchase settles at once and leaves every other field as it was.
		if (response.isOpenPurchase()) {
			settlePurchase(STATE_OPEN_PURCHASE, 0);
			return;
		}
		purchaseId = response.purchaseId;
		// A reply without a product keeps the one built from the intent's SKU. Missing parents
		// become an empty list, so readers need no null check.
		if (response.product != null) {
			product = response.product;
		}
		shareText = response.shareText;
		shareUrl = response.shareUrl;
		uploadUrl = response.selfieConfig != null ? response.selfieConfig.getUploadUrl() : null;
		associatedParents = response.associatedParents != null ? response.associatedParents : new ArrayList<ContactItem>();
		settlePurchase(STATE_READY, 0);
	}

	/**
	 * Keeps the icons the web flow shows: the application's (app_icon.png) and each sharing app's
	 * (<package>.png).
	 */
	private void saveIcons() {
		PackageManager packageManager = getPackageManager();
		File dir = Utils.getStorageDir(this);
		saveIcon(getApplicationInfo().loadIcon(packageManager), new File(dir, "app_icon.png"));
		Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		// Writes one file per application that answers a plain-text ACTION_SEND, named by its
		// package. Two activities of one package write the same file, and the later one wins.
		for (ResolveInfo app : packageManager.queryIntentActivities(shareIntent, 0)) {
			saveIcon(app.loadIcon(packageManager), new File(dir, app.activityInfo.packageName + ".png"));
		}
	}

	private static void saveIcon(Drawable icon, File file) {
		// Drawables without an intrinsic size report -1. Clamping to 1 keeps createBitmap from
		// rejecting the size, so a color drawable, for example, becomes a 1x1 bitmap.
		int width = Math.max(1, icon.getIntrinsicWidth());
		int height = Math.max(1, icon.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		icon.setBounds(0, 0, width, height);
		icon.draw(new Canvas(bitmap));
		saveBitmap(bitmap, Bitmap.CompressFormat.PNG, file);
	}

	static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Quality 90 affects only JPEG, which the selfie uses; PNG is lossless and ignores
				// it.
				bitmap.compress(format, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			MyLog.error("PrimaryActivity: could not write " + file, e);
		}
	}

	/**
	 * Creates the purchase on the server; run with true to replace the user's open purchase.
	 */
	final class PurchaseTask extends AsyncTask<Boolean, Void, Object> {
		/**
		 * Kept from doInBackground so the error listener can resend the same kind of request.
		 */
		private boolean overwrite;

		@Override
		protected void onPreExecute() {
			// Marks the purchase pending before the background work, so refreshPurchaseState
			// blocks from this point on.
			settlePurchase(STATE_PENDING, 0);
		}

		@Override
		protected Object doInBackground(Boolean... params) {
			// A run with no argument, or with false, creates a normal purchase.
			overwrite = params.length > 0 && params[0];
			attemptCount++;
			Intent intent = getIntent();
			try {
				// Account failures come back as Integer error codes instead of being thrown,
				// because onPostExecute tells a failure from a request by the result's type.
				return new PurchaseRequest(PrimaryActivity.this, getSku(), intent.getBooleanExtra(ZaltatorManager.EXTRA_MANAGED, false),
						intent.getStringExtra(ZaltatorManager.EXTRA_DEVELOPER_PAYLOAD), overwrite);
			} catch (ZaltatorAccount.AccountsNotFound e) {
				return ERROR_NO_ACCOUNT;
			} catch (ZaltatorAccount.ZaltatorAccountException e) {
				return ERROR_GENERIC;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			if (result instanceof Integer) {
				settlePurchase(STATE_PURCHASE_FAILED, (Integer) result);
				return;
			}
			Communicator.getInstance(PrimaryActivity.this).addRequest(new ApiRequest<PurchaseRequest, PurchaseResponse>(
					(PurchaseRequest) result, PurchaseRequest.class, PurchaseResponse.class, new Response.Listener<PurchaseResponse>() {
						@Override
						public void onResponse(PurchaseResponse response) {
							onPurchaseResponse(response);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// On a refused token, the token is invalidated and a fresh task builds
							// the request again. Traced: runs 1 and 2 may retry, while run 3 (3 <
							// 3 fails) settles STATE_PURCHASE_FAILED with ERROR_GENERIC.
							if (error.getCause() instanceof BackendErrors.InvalidTokenException && attemptCount < MAX_ATTEMPTS) {
								ZaltatorAccount.getCurrentInstance().invalidateToken();
								new PurchaseTask().execute(overwrite);
							} else {
								settlePurchase(STATE_PURCHASE_FAILED, errorCodeOf(error));
							}
						}
					}));
		}
	}

	/**
	 * Loads the notification of the intent from the server.
	 */
	private final class NotificationTask extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {
			try {
				// Built off the main thread, like PurchaseRequest; account failures become Integer
				// codes for onPostExecute.
				return new GetPurchaseStatusRequest(PrimaryActivity.this);
			} catch (ZaltatorAccount.AccountsNotFound e) {
				return ERROR_NO_ACCOUNT;
			} catch (ZaltatorAccount.ZaltatorAccountException e) {
				return ERROR_GENERIC;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			if (result instanceof Integer) {
				settleNotification(null, (Integer) result);
				return;
			}
			GsonRequest<GetPurchaseStatusRequest, PurchaseStatusResponse> request = new GsonRequest<GetPurchaseStatusRequest, PurchaseStatusResponse>(
					(GetPurchaseStatusRequest) result, GetPurchaseStatusRequest.class, PurchaseStatusResponse.class,
					new Response.Listener<PurchaseStatusResponse>() {
						@Override
						public void onResponse(PurchaseStatusResponse response) {
							settleNotification(findNotification(response.getNotifications()), ERROR_GENERIC);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							settleNotification(null, errorCodeOf(error));
						}
					});
			// Without this Gson, the numeric type codes in the reply would not read as the enum's
			// constants.
			request.setGson(NotificationTypeAdapter.createGson());
			Communicator.getInstance(PrimaryActivity.this).addRequest(request);
		}
	}
}

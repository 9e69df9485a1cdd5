/*
 * Static entry points for the host app. Lifecycle calls go to the dynamic library and
 * NotificationsEngine. Menu, purchase and notification calls go to ZaltatorManager. The event
 * helpers build JSON parameters and hand them to track, which swallows every exception.
 * handleActivityResult routes activity results by request code to the listener that
 * ZaltatorManager holds, posting menu and notification results to the main thread. Results with
 * any other code are reported as a tracking event.
 */
package com.zaltator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ZaltatorSDK {

    /**
     * Code for the response result OK from Google Play billing.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    /**
     * The user cancelled the purchase flow before purchasing.
     */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /**
     * The billing service is unavailable.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Product is not available for purchase.
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    /**
     * The app has made a purchase request with incorrect or unsupported parameters.
     */
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;

    /**
     * General error while making a purchase request.
     */
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    /**
     * You have already purchased this item.
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    /**
     * The item you're attempting to consume is not owned by you.
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public static final int RC_AUTH = 16126;

    public static enum ClickType {
        OFFER_SHOWN(1), ENTER_SHOP(2), PICK_ITEM(3), CLICK_BUY(4);

        private int value;

        private ClickType(int value) {
            this.value = value;
        }
    }

    public static enum StoreFailureReasons {
        USER_CANCELED(1), ERROR(2), SIGNATURE_VERIFICATION(3);

        private int value;

        private StoreFailureReasons(int value) {
            this.value = value;
        }
    }

    /**
     * Request codes handleActivityResult recognizes. They are package-private so other classes in
     * this package can start activities with them. showNotification passes
     * REQUEST_CODE_NOTIFICATION.
     */
    static final int REQUEST_CODE_SHOW_METHODS = 16123;
    static final int REQUEST_CODE_NOTIFICATION = 16124;
    static final int REQUEST_CODE_PURCHASE = 16125;

    /**
     * Runs on the caller's thread, unlike the other two handlers. Only RESULT_OK maps to true; for
     * example, RESULT_CANCELED gives false.
     */
    private static void handlePurchaseResult(int resultCode) {
        ZaltatorManager manager = ZaltatorManager.getInstance();
        ZaltatorListener listener = manager.getListener();
        if (listener == null) {
            MyLog.warn("ZaltatorSDK: handlePurchaseResult do nothing. listener is null");
        } else {
            listener.onPurchaseRequestSent(resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * The listener is looked up now, but MenuResultRunnable runs later on the main looper. The
     * callback therefore reaches the UI thread even if the activity result was handled elsewhere.
     */
    private static void handleShowMethodsResult(Activity activity, int resultCode, Intent data) {
        ZaltatorManager manager = ZaltatorManager.getInstance();
        ZaltatorListener listener = manager.getListener();
        if (listener == null) {
            MyLog.warn("ZaltatorSDK: handleShowMethodsResult do nothing. listener is null");
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new MenuResultRunnable(resultCode, listener, data, activity));
        }
    }

    /**
     * Follows the same main-thread posting as the menu result, with NotificationClosedRunnable
     * receiving the returned intent.
     */
    private static void handleNotificationResult(Intent data) {
        ZaltatorManager manager = ZaltatorManager.getInstance();
        ZaltatorListener listener = manager.getListener();
        if (listener == null) {
            MyLog.warn("ZaltatorSDK: handleNotificationResult do nothing. listener is null");
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NotificationClosedRunnable(listener, data));
        }
    }

    public static void enterShopEvent() {
        try {
            track(ZaltatorEventNames.SHOP_ENTERED);
        } catch (Exception e) {
            // do nothing
        }
    }

    public static Bundle getPurchases(Context context) {
        return ZaltatorManager.getInstance().getPurchases(context);
    }

    /**
     * Returns true for the three codes above, even when handling them threw, because the outer
     * catch only logs and falls through. Returns false for any other code, so the host can handle
     * those results itself, after a HANDLE_ACTIVITY_RESULT event has been tracked.
     */
    public static boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            MyLog.debug("ZaltatorSDK: handleActivityResult called with requestCode: " + requestCode);
            if (requestCode == REQUEST_CODE_SHOW_METHODS) {
                handleShowMethodsResult(activity, resultCode, data);
            } else if (requestCode == REQUEST_CODE_NOTIFICATION) {
                handleNotificationResult(data);
            } else if (requestCode == REQUEST_CODE_PURCHASE) {
                handlePurchaseResult(resultCode);
            } else {
                MyLog.debug("ZaltatorSDK: activity result was not handled by Zaltator");
                try {
                    JSONObject params = new JSONObject();
                    params.put("packageName", activity.getPackageName());
                    params.put("activityName", activity.getClass().getName());
                    params.put("requestCode", requestCode);
                    params.put("resultCode", resultCode);

                    // Each extra is copied as its toString text, and null values become empty
                    // strings. For example, extras {count=3, token=null} add "count":"3" and
                    // "token":"". An extra named like one of the four keys above overwrites that
                    // key.
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Set<String> keys = bundle.keySet();

                            for (String key : keys) {
                                Object val = bundle.get(key);
                                if (val != null) {
                                    params.put(key, val.toString());
                                } else {
                                    params.put(key, "");
                                }
                            }
                        }
                    }

                    track(ZaltatorEventNames.HANDLE_ACTIVITY_RESULT, params);
                } catch (Exception e) {
                    MyLog.error("ZaltatorSDK: Could not create HANDLE_ACTIVITY_RESULT event parameters", e);
                }

                return false;
            }
        } catch (Exception e) {
            MyLog.error("ZaltatorSDK: exception while handling activity result", e, Integer.toString(requestCode));
        }

        return true;
    }

    /**
     * Initializes Zaltator for the application.
     *
     * @param context  Android context
     * @param listener The ZaltatorListener that receives Zaltator's events
     */
    public static void onCreate(Context context, ZaltatorListener listener) {
        ZaltatorManager.init(context, listener);
    }

    /**
     * Pauses the library, then unregisters from NotificationsEngine; onResume performs the reverse
     * pair. Neither method catches exceptions.
     */
    public static void onPause(Context context) {
        ZaltatorDynamicLibraryManager.getInstance().getLibrary().onPause();
        NotificationsEngine.getInstance().unregister(context);
    }

    public static void onResume(Context context) {
        ZaltatorDynamicLibraryManager.getInstance().getLibrary().onResume();
        NotificationsEngine.getInstance().register(context);
    }

    /**
     * Show a notification to the user.
     *
     * @param data Intent whose extras hold the notification params.
     */
    public static void showNotification(Activity activity, Intent data) {
        // A null intent is logged and ignored. Null extras are passed on unchanged.
        if (data == null) {
            MyLog.warn("ZaltatorSDK: ignoring showNotification request. data is null");
        } else {
            Bundle bundle = data.getExtras();
            ZaltatorManager.getInstance().showNotification(activity, bundle, REQUEST_CODE_NOTIFICATION);
        }
    }

    public static void simulatePromoNotification(Context context) {
        GcmBroadcastReceiver.simulatePromoNotification(context);
    }

    /**
     * Start a Zaltator menu activity.
     *
     * @param activity The calling activity object.
     * @param sku      SKU of the offered item.
     * @param type     Product type of the offered item.
     */
    public static void startMenuActivity(Activity activity, String sku, String type, String developerPayload) {
        // This overload passes managed as false, as does the three-argument startPurchase.
        ZaltatorManager.getInstance().startMenuActivity(activity, sku, type, false, developerPayload);
    }

    public static void startMenuActivity(Activity activity, String sku, String type, boolean managed, String developerPayload) {
        ZaltatorManager.getInstance().startMenuActivity(activity, sku, type, managed, developerPayload);
    }

    /**
     * Start a purchase operation.
     *
     * @param sku              SKU of the purchased item.
     * @param developerPayload Payload handed back with the purchase.
     */
    public static void startPurchase(Activity activity, String sku, String developerPayload) {
        ZaltatorManager.getInstance().startPurchase(activity, sku, false, developerPayload);
    }

    /**
     * Start a purchase operation.
     *
     * @param sku              SKU of the purchased item.
     * @param managed          True if the item is a managed product.
     * @param developerPayload Payload handed back with the purchase.
     */
    public static void startPurchase(Activity activity, String sku, boolean managed, String developerPayload) {
        ZaltatorManager.getInstance().startPurchase(activity, sku, managed, developerPayload);
    }

    /**
     * The inner catch keeps a failed put from skipping the event. Also, Android's JSONObject.put
     * with a null value removes the key, so a null sku sends empty parameters.
     */
    public static void startStorePurchaseEvent(String sku) {
        try {
            JSONObject params = new JSONObject();
            try {
                params.put("sku", sku);
            } catch (JSONException e) {
                // do nothing
            }

            track(ZaltatorEventNames.PLAYSTORE_PURCHASE_STARTED, params);
        } catch (Exception ex) {
            // do nothing
        }
    }

    public static void storePurchaseFailedEvent() {
        try {
            track(ZaltatorEventNames.PLAYSTORE_PURCHASE_FAILURE);
        } catch (Exception e) {
            // do nothing
        }
    }

    public static void storePurchaseFailedEvent(StoreFailureReasons reason) {
        try {
            JSONObject params = new JSONObject();
            try {
                // The enum object itself is stored, not its private number. When written as JSON
                // text it appears as the constant's name, for example "USER_CANCELED".
                params.put("reason", reason);
            } catch (JSONException e) {
                // do nothing
            }

            track(ZaltatorEventNames.PLAYSTORE_PURCHASE_FAILURE, params);
        } catch (Exception ex) {
            // do nothing
        }
    }

    public static void storePurchaseSucceededEvent(String sku) {
        try {
            JSONObject params = new JSONObject();
            try {
                params.put("sku", sku);
            } catch (JSONException e) {
                // do nothing
            }

            track(ZaltatorEventNames.PLAYSTORE_PURCHASE_SUCCESS, params);
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Passes null, so the library gets no parameter object rather than an empty one.
     */
    public static void track(String eventName) {
        track(eventName, null);
    }

    /**
     * Swallowing here means tracking never throws into the caller. The helpers above add their own
     * catch around this call as well.
     */
    public static void track(String eventName, JSONObject params) {
        try {
            ZaltatorDynamicLibraryManager.getInstance().getLibrary().track(eventName, params);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Calls GcmBroadcastReceiver.triggerPromo with its flag set to false.
     * simulatePromoNotification uses a separate GcmBroadcastReceiver method.
     */
    public static void triggerPromo(Context context) {
        GcmBroadcastReceiver.triggerPromo(context, false);
    }
}

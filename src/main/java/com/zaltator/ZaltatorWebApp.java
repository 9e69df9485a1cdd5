package com.zaltator;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin to point back to the native Android code from Javascript.
 */
public class ZaltatorWebApp extends CordovaPlugin {
    //-- Constants ---------------------------------------------------------------------------------

    public static final String GET_NOTIFICATION_DATA_SIGNATURE_ACTION = "getNotificationDataSignature";
    public static final String STATUS_READY_ACTION = "statusReady";
    public static final String MARKETING_READY_ACTION = "marketingReady";
    public static final String CLOSE_NOTIFICATION_ACTION = "closeNotification";

    private static final int SCREEN_KIND_ONE = 1, SCREEN_KIND_TWO = 2;
    private static final int NEXT_SCREEN_NONE = 1, NEXT_SCREEN_SHOP = 2, NEXT_SCREEN_ZALTATOR_FLOW = 3;

    private static final int ERROR_KIND_ONE = 1, ERROR_KIND_TWO = 2,
            ERROR_KIND_THREE = 3, ERROR_KIND_FOUR = 4, ERROR_GENERIC = 5, ERROR_WRONG_ACTIVITY = 6;

    private static final int STATUS_KIND_ONE = 1, STATUS_KIND_TWO = 2, STATUS_KIND_THREE = 3;

    private static final int SMS_REQUEST_CODE = 100;

    private static final String IS_FIRST_RUN_PREF_KEY = "is_first";

    // Actions
    public static final String GET_DEVICE_METADATA_ACTION = "getDeviceMetadata";
    public static final String IS_FIRST_RUN_ACTION = "isFirstRun";
    public static final String GET_GOOGLE_USER_ID_ACTION = "getGoogleUserId";
    public static final String GET_APP_ICON_ACTION = "getAppIcon";
    public static final String GET_LOCALE_ACTION = "getLocale";
    public static final String TRACK_EVENT_ACTION = "trackEvent";
    public static final String PURCHASE_READY_ACTION = "purchaseReady";
    public static final String GET_PRODUCT_DETAILS_ACTION = "getProductDetails";
    public static final String GET_ASSOCIATED_PARENTS_ACTION = "getAssociatedParents";
    public static final String SELECTED_CONTACT_ACTION = "selectedContact";
    public static final String CHOSE_BARTER_ACTION = "choseBarter";
    public static final String TOOK_SELFIE_ACTION = "tookSelfie";
    public static final String GET_SHARING_APPS_ACTION = "getSharingApps";
    public static final String SHARE_ACTION = "share";
    public static final String GET_SHARE_URL_ACTION = "getShareUrl";
    public static final String GET_SCREENSHOT_URI_ACTION = "getScreenshotUri";
    public static final String GET_SELECTED_CONTACT_ACTION = "getSelectedContact";
    public static final String GET_SELECTED_BARTER_ID_ACTION = "getSelectedBarterId";
    public static final String GET_SELFIE_URI_ACTION = "getSelfieUri";
    public static final String CANCEL_FLOW_ACTION = "cancelFlow";
    public static final String CLOSE_FLOW_ACTION = "closeFlow";
    public static final String OVERWRITE_PURCHASE_ACTION = "overwritePurchase";
    public static final String GET_NOTIFICATION_REPLY_OPTION_ID_ACTION = "getNotificationReplyOptionId";
    public static final String GET_NOTIFICATION_CONTACT_NAME_ACTION = "getNotificationContactName";
    public static final String GET_NOTIFICATION_PRODUCT_ID_ACTION = "getNotificationProductId";
    public static final String GET_NOTIFICATION_PURCHASE_DATA_ACTION = "getNotificationPurchaseData";

    //-- Instance variables ------------------------------------------------------------------------

    CallbackContext callbackContext = null;
    String sharedApp = null;

    //-- Overrides ---------------------------------------------------------------------------------


    /**
     * Receiving activity results
     *
     * @param requestCode the request code the activity was started with
     * @param resultCode  the result code returned by the activity
     * @param data        the result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the SMS request code is handled; other request codes that reach this plugin are
        // ignored without a result.
        switch (requestCode) {
            case SMS_REQUEST_CODE:
                // this is called when the intent sending a text returns an activity result.
                Activity activity = this.cordova.getActivity();
                // Any result code, including a cancelled SMS screen, leads to the purchase task;
                // no check on resultCode is made here.
                if (activity instanceof PrimaryActivity) {
                    PrimaryActivity pActivity = (PrimaryActivity) activity;

                    // the result code is ignored; the purchase task is run instead.
                    runPurchaseTask(pActivity);
                } else {
                    // without the activity, report an error.
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                }
                break;
        }
    }

    /**
     * Called when the plugin is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.info("onDestroy called");
    }

    /**
     * Called for every action performed by the website, when it wants to communicate with the app.
     *
     * @param action          Action identifier.
     * @param args            Arguments to be passed from the JS side to the native (if any).
     * @param js_to_native_id Identifier of the callback function, to be called back "down" to JS when
     *                        the action triggers some completion result.
     * @return true if the action was handled, false otherwise.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext js_to_native_id) {

        // Stays true for every known action, including ones that answered with error(); it becomes
        // false only for an unknown action or an exception.
        boolean ret = true;

        try {
            MyLog.info("ZaltatorWebApp: action received: " + action);

            if (GET_DEVICE_METADATA_ACTION.equals(action)) {
                sendDeviceMetadata(js_to_native_id);

            } else if (IS_FIRST_RUN_ACTION.equals(action)) {
                handleIsFirstRun(js_to_native_id);

            } else if (GET_GOOGLE_USER_ID_ACTION.equals(action)) {
                sendGoogleUserId(js_to_native_id);

            } else if (GET_APP_ICON_ACTION.equals(action)) {
                sendAppIconUri(js_to_native_id);

            } else if (GET_LOCALE_ACTION.equals(action)) {
                sendLocale(js_to_native_id);

            } else if (TRACK_EVENT_ACTION.equals(action)) {
                JSONObject eventData = args.getJSONObject(0);
                handleTrackEvent(eventData, js_to_native_id);

            } else if (CLOSE_NOTIFICATION_ACTION.equals(action)) {
                JSONObject parameters = args.getJSONObject(0);
                Activity currentActivity = this.cordova.getActivity();
                if (currentActivity instanceof PrimaryActivity) {
                    PrimaryActivity primaryActivity = (PrimaryActivity) currentActivity;
                    Notification notification = primaryActivity.getNotification();
                    if (notification != null) {
                        ComponentName cn = new ComponentName(primaryActivity.getPackageName(),
                                SendOnlyIntentService.class.getName());
                        final Intent intent = new Intent("com.zaltator.intent.ACTION.HANDLE");
                        intent.setComponent(cn);
                        intent.putExtra("purchase_id", notification.getPurchaseId());
                        primaryActivity.startService(intent);
                    }
                    // The JS call succeeds whether or not a notification was present; the service
                    // is started only when one exists.
                    js_to_native_id.success();
                    // The activity is finished on the main thread with RESULT_OK and the next
                    // screen chosen from the "nextScreen" parameter.
                    postResultToMain(primaryActivity, Activity.RESULT_OK, buildNextScreenIntent(parameters));
                } else {
                    js_to_native_id.error(ERROR_WRONG_ACTIVITY);
                }
            } else if (PURCHASE_READY_ACTION.equals(action)) {
                handlePurchaseReady(js_to_native_id);

            } else if (GET_PRODUCT_DETAILS_ACTION.equals(action)) {
                sendProductDetails(js_to_native_id);

            } else if (GET_ASSOCIATED_PARENTS_ACTION.equals(action)) {
                handleAssociatedParents(js_to_native_id);

            } else if (SELECTED_CONTACT_ACTION.equals(action)) {
                JSONObject parameters = args.getJSONObject(0);
                handleSelectedContact(parameters, js_to_native_id);

            } else if (CHOSE_BARTER_ACTION.equals(action)) {
                JSONObject parameters = args.getJSONObject(0);
                handleChoseBarter(parameters, js_to_native_id);

            } else if (TOOK_SELFIE_ACTION.equals(action)) {
                JSONObject parameters = args.getJSONObject(0);
                handleTookSelfie(parameters, js_to_native_id);

            } else if (GET_SHARING_APPS_ACTION.equals(action)) {
                sendSharingApps(js_to_native_id);

            } else if (SHARE_ACTION.equals(action)) {
                JSONObject shareSettings = args.getJSONObject(0);
                handleShare(shareSettings, js_to_native_id);

            } else if (GET_SELECTED_CONTACT_ACTION.equals(action)) {
                sendSelectedContact(js_to_native_id);

            } else if (GET_SELECTED_BARTER_ID_ACTION.equals(action)) {
                sendSelectedBarterId(js_to_native_id);

            } else if (GET_SELFIE_URI_ACTION.equals(action)) {
                sendSelfieUri(js_to_native_id);

            } else if (GET_SHARE_URL_ACTION.equals(action)) {
                sendShareUrl(js_to_native_id);

            } else if (GET_SCREENSHOT_URI_ACTION.equals(action)) {
                sendScreenshotUri(js_to_native_id);

            } else if (CANCEL_FLOW_ACTION.equals(action)) {
                JSONObject parameters = args.getJSONObject(0);
                handleCancelFlow(parameters, js_to_native_id);

            } else if (CLOSE_FLOW_ACTION.equals(action)) {
                handleCloseFlow(js_to_native_id);

            } else if (OVERWRITE_PURCHASE_ACTION.equals(action)) {
                handleOverwritePurchase(js_to_native_id);

            } else if (GET_NOTIFICATION_REPLY_OPTION_ID_ACTION.equals(action)) {
                sendNotificationReplyOptionId(js_to_native_id);

            } else if (GET_NOTIFICATION_CONTACT_NAME_ACTION.equals(action)) {
                sendNotificationContactName(js_to_native_id);

            } else if (GET_NOTIFICATION_PRODUCT_ID_ACTION.equals(action)) {
                sendNotificationProductId(js_to_native_id);

            } else if (GET_NOTIFICATION_PURCHASE_DATA_ACTION.equals(action)) {
                sendNotificationPurchaseData(js_to_native_id);

            } else if (GET_NOTIFICATION_DATA_SIGNATURE_ACTION.equals(action)) {
                sendNotificationDataSignature(js_to_native_id);

            } else if (STATUS_READY_ACTION.equals(action)) {
                runStatusTask(js_to_native_id);

            } else if (MARKETING_READY_ACTION.equals(action)) {
                runMarketingReadyTask(js_to_native_id);

            } else {
                MyLog.warn("ZaltatorWebApp: unknown action: " + action);
                js_to_native_id.error("Invalid action");
                ret = false;
            }
        } catch (Exception ex) {
            MyLog.error("ZaltatorWebApp: exception while handling action: " + action, ex);
            js_to_native_id.error(ex.getMessage());
            // Runs even when the current activity is not a PrimaryActivity, so the cancel result
            // goes to whatever activity Cordova holds.
            postResultToMain(this.cordova.getActivity(), Activity.RESULT_CANCELED, null);
            ret = false;
        }

        return ret;
    }


    //-- Command Handlers  -------------------------------------------------------------------------

    /**
     * Generic method to launch the SMS-producing Intent.
     *
     * @param pActivity the current activity
     */
    private void sendSmsMessage(PrimaryActivity pActivity) {
        ContactItem contact = pActivity.getSelectedContact();
        String shareText = pActivity.shareText;

        Intent sendSMSIntent;
        // On KitKat and later the default SMS app can be targeted by package; getDefaultSmsPackage
        // exists from that level on and may return null, in which case any matching app can handle
        // the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            MyLog.info("ZaltatorWebApp: building 'sendto' style intent (kitkat). Target: " + contact.getPhoneNumber());
            Uri sendToSMSUri = Uri.parse("smsto:" + contact.getPhoneNumber());
            sendSMSIntent = new Intent(Intent.ACTION_SENDTO, sendToSMSUri);
            sendSMSIntent.setData(sendToSMSUri);

            String packageTarget = Telephony.Sms.getDefaultSmsPackage(pActivity);
            if (packageTarget != null) {
                MyLog.info("ZaltatorWebApp: adding package specific info to intent. SMS app: " + packageTarget);
                sendSMSIntent.setPackage(packageTarget);
            }

        } else {
            MyLog.info("ZaltatorWebApp: building 'view' style intent. Target: " + contact.getPhoneNumber());
            sendSMSIntent = new Intent(Intent.ACTION_VIEW);
            sendSMSIntent.setData(Uri.parse("sms:" + contact.getPhoneNumber()));
            // setType after setData clears the data URI on an Intent, so this older-style intent
            // carries only the type and relies on the "address" extra for the number.
            sendSMSIntent.setType("vnd.android-dir/mms-sms");
        }

        // make sure something can handle the MMS or SMS intent triggered above, otherwise fallback to view
        final PackageManager packageManager = pActivity.getPackageManager();
        final List<ResolveInfo>
                activities = packageManager.queryIntentActivities(sendSMSIntent, PackageManager.MATCH_DEFAULT_ONLY);

        MyLog.info(String.format("ZaltatorWebApp: potential activities: %s", activities));

        // Only one to three resolving activities keep the built intent; zero handlers, or four and
        // more, fall back to a plain ACTION_VIEW on an "sms:" URI.
        if (!(activities.size() > 0 && activities.size() <= 3)) {
            // no handler, or more than three handlers: use the plain view intent
            MyLog.info("ZaltatorWebApp: Building old style intent.");
            sendSMSIntent = new Intent(Intent.ACTION_VIEW);
            sendSMSIntent.setData(Uri.parse("sms:" + contact.getPhoneNumber()));
        }

        // The number and text are also put as extras because different SMS apps read "address",
        // EXTRA_TEXT or "sms_body" rather than the URI.
        sendSMSIntent.putExtra("address", contact.getPhoneNumber());
        sendSMSIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendSMSIntent.putExtra("sms_body", shareText);
        sendSMSIntent.putExtra("exit_on_sent", true);

        // Launched for a result with SMS_REQUEST_CODE so onActivityResult can continue with the
        // purchase task when the SMS app returns.
        this.cordova.startActivityForResult(this, sendSMSIntent, SMS_REQUEST_CODE);
    }


    /**
     * Extracts the info about the the flow-finishing intent, from the params of the
     * closeNotification() javascript function.
     */
    private static Intent buildNextScreenIntent(JSONObject parameters) {

        Intent nextScreenIntent = new Intent();
        Bundle extras = new Bundle();

        try {
            // A "nextScreen" value outside 1 to 3 falls through the switch and leaves no screen
            // extra set, unlike the JSON error path below which defaults to screen 1.
            int nextScreen = parameters.getInt("nextScreen");
            switch (nextScreen) {
                case NEXT_SCREEN_NONE:
                    extras.putInt("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SCREEN", NEXT_SCREEN_NONE);
                    break;
                case NEXT_SCREEN_SHOP:
                    extras.putInt("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SCREEN", NEXT_SCREEN_SHOP);
                    break;
                case NEXT_SCREEN_ZALTATOR_FLOW:
                    extras.putInt("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SCREEN", NEXT_SCREEN_ZALTATOR_FLOW);

                    // Screen 3 also requires "promotedProductSku"; if it is missing the exception
                    // lands in the catch below, which overwrites the screen extra with 1 but
                    // leaves the already stored value of 3 replaced.
                    String productSku = parameters.getString("promotedProductSku");
                    extras.putString("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SKU", productSku);
                    break;
            }
        } catch (JSONException je) {
            MyLog.error("ZaltatorWebApp: Could not build next screen data.", je);
            // On any JSON error, such as a missing "nextScreen", the first post-notification
            // screen is used as the default.
            extras.putInt("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SCREEN", NEXT_SCREEN_NONE);
        }

        nextScreenIntent.putExtras(extras);
        return nextScreenIntent;
    }

    /**
     * Starts the upload service for the selfie and reports to the stored callbackContext, so a
     * pending callback must already be set.
     */
    void startUploadService() {
        Activity activity = this.cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            ComponentName cn = new ComponentName(primaryActivity.getPackageName(),
                    SendOnlyIntentService.class.getName());
            final Intent intent = new Intent("com.zaltator.intent.ACTION.UPLOAD");
            intent.setComponent(cn);
            intent.putExtra("file_path", primaryActivity.getSelfieUri());
            intent.putExtra("upload_url", primaryActivity.uploadUrl);
            intent.putExtra("purchase_id", primaryActivity.purchaseId);
            primaryActivity.startService(intent);
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        } else {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        }
    }

    /**
     * Posts the result for the activity on the main thread.
     */
    void postResultToMain(final Activity activity, final int resultCode, final Intent data) {
        // A new Handler on the main looper is used because execute may run off the UI thread,
        // while finishing an activity must happen on the main thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new FinishWebAppActivityRunnable(this, data, activity, resultCode));
    }

    /**
     * Launches the get associated parents task while on a new thread.
     *
     * @param pActivity the current activity
     */
    private void runAssociatedParentsTask(PrimaryActivity pActivity) {
        ExecutorService executor = cordova.getThreadPool();
        executor.execute(new ContactsListRunnable(this, pActivity));
    }


    //--------------------------------- Action handlers ------------------------------------------------

    /**
     * Get the connected device metadata
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendDeviceMetadata(CallbackContext js_to_native_id) {
        Activity currentActivity = cordova.getActivity();
        if (currentActivity instanceof PrimaryActivity) {
            try {
                EventParams params = new EventParams(currentActivity);
                String json = new Gson().toJson(params);
                js_to_native_id.success(new JSONObject(json));
            } catch (Exception e) {
                js_to_native_id.error(ERROR_GENERIC);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Returns information about whether this is the first launch.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleIsFirstRun(CallbackContext js_to_native_id) {
        SharedPreferences prefs = Utils.getPrefs(cordova.getActivity());
        // Defaults to true when the key is absent, then writes false, so only the first call ever
        // answers 1 and every later call answers 0.
        boolean firstRun = prefs.getBoolean(IS_FIRST_RUN_PREF_KEY, true);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_FIRST_RUN_PREF_KEY, false);
        // apply() writes asynchronously; the in-memory value is updated immediately, so a second
        // call in the same process already sees false.
        editor.apply();
        js_to_native_id.success(firstRun ? 1 : 0);
    }

    /**
     * Gets the user's google account ID.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendGoogleUserId(CallbackContext js_to_native_id) {
        String googleUserId = null;
        try {
            googleUserId = ZaltatorAccount.getInstance(cordova.getActivity()).getGoogleUserId();
        } catch (Exception e) {
            // do nothing, call back with null
        }
        // Any failure reading the account is swallowed and the JS side gets a success carrying
        // null rather than an error.
        js_to_native_id.success(googleUserId);
    }

    /**
     * Retrieves the URI of the application icon.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendAppIconUri(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            File iconFile = new File(Utils.getStorageDir(activity), "app_icon.png");
            // Returns a file URI whether or not the icon file exists; no existence check is made
            // here.
            js_to_native_id.success(iconFile.toURI().toString());
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Returns the device's current locale.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private static void sendLocale(CallbackContext js_to_native_id) {
        Locale def = Locale.getDefault();
        // Falls back to an empty string when no default locale is available.
        String locale = def != null ? def.toString() : "";
        js_to_native_id.success(locale);
    }

    /**
     * Handles events that needs to be tracked by the analytics.
     * @param eventData data about the event to be tracked
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private static void handleTrackEvent(JSONObject eventData, CallbackContext js_to_native_id) {
        MyLog.verbose("ZaltatorWebApp: trackEvent() - STARTED");
        try {
            // "eventName" is required and raises an error if missing; "parameters" is optional and
            // passed as null when absent.
            ZaltatorSDK.track(eventData.getString("eventName"), eventData.optJSONObject("parameters"));
            js_to_native_id.success();
            MyLog.verbose("ZaltatorWebApp: trackEvent() - FINISHED");
        } catch (JSONException e) {
            js_to_native_id.error(ERROR_GENERIC);
            MyLog.error("ZaltatorWebApp: trackEvent() finished with errors.", e);
        }
    }

    /**
     * Starts the purchase process.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handlePurchaseReady(CallbackContext js_to_native_id) {
        if (cordova.getActivity() instanceof PrimaryActivity) {
            // This field holds only the most recent pending callback; the purchase, parents,
            // share, status and marketing handlers each overwrite it, so a second such action
            // before the first completes redirects any later result to the newer JS call.
            callbackContext = js_to_native_id;
            ExecutorService executor = cordova.getThreadPool();
            executor.execute(new ResultStatusRunnable(this));
            // NO_RESULT with keepCallback leaves the JS callback open so the background runnable
            // can report through callbackContext later; without keepCallback Cordova would discard
            // the callback and that later result would be lost.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            js_to_native_id.sendPluginResult(pluginResult);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends product details to the JS side.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendProductDetails(CallbackContext js_to_native_id) {
        Activity currentActivity = cordova.getActivity();
        if (currentActivity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) currentActivity;
            Product product = primaryActivity.product;

            JSONObject productDetails = new JSONObject();
            try {
                productDetails.put("sku", product.productId);
                productDetails.put("title", product.title);
                productDetails.put("description", product.description);
                productDetails.put("price", product.price);
            } catch (JSONException e) {
                MyLog.error("ZaltatorWebApp: getProductDetails error", e);
                js_to_native_id.error(ERROR_GENERIC);
            }
            // Reads product without a null check; a null product throws, which execute catches and
            // turns into an error and a cancelled activity.
            js_to_native_id.success(productDetails);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends the list of associated parents to the JS side.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleAssociatedParents(CallbackContext js_to_native_id) {
        Activity currentActivity = cordova.getActivity();
        if (currentActivity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) currentActivity;
            callbackContext = js_to_native_id;
            runAssociatedParentsTask(primaryActivity);
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            js_to_native_id.sendPluginResult(pluginResult);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Handle chosen share contact.
     * @param parameters information about the contact chose to share to
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleSelectedContact(JSONObject parameters, CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            try {
                // Type 1 stores the identifier as an email and type 2 as a phone number; any other
                // type is rejected as an error.
                int type = parameters.getInt("type");
                String name = parameters.getString("contactName");
                String identifier = parameters.getString("identifier");
                // "uri" is optional and stored as null when absent.
                String uri = parameters.has("uri") ? parameters.getString("uri") : null;

                ContactItem selectedContact = new ContactItem(name, uri);
                if (type == 1) {
                    selectedContact.setEmail(identifier);
                    primaryActivity.setSelectedContact(selectedContact);
                    js_to_native_id.success();

                } else if (type == 2) {
                    selectedContact.setPhoneNumber(identifier);
                    primaryActivity.setSelectedContact(selectedContact);
                    js_to_native_id.success();

                } else {
                    js_to_native_id.error(ERROR_GENERIC);
                }
            } catch (JSONException e) {
                js_to_native_id.error(ERROR_GENERIC);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Handles chosen barter instance.
     *
     * @param parameters information about the barter chosen
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleChoseBarter(JSONObject parameters, CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            try {
                String barterId = parameters.getString("barterId");
                primaryActivity.setSelectedBarterId(barterId);
                js_to_native_id.success();

            } catch (JSONException e) {
                js_to_native_id.error(ERROR_GENERIC);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Handles an image chosen by the user.
     * @param parameters information about the image selected for the purchase
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleTookSelfie(JSONObject parameters, CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            try {
                String selfieUri = parameters.getString("selfieUri");
                // The crop rectangle values are all required; any missing one fails the whole
                // call.
                int x = parameters.getInt("x");
                int y = parameters.getInt("y");
                int width = parameters.getInt("width");
                int height = parameters.getInt("height");
                primaryActivity.setSelfie(selfieUri, x, y, width, height);
                js_to_native_id.success();

            } catch (JSONException e) {
                js_to_native_id.error(ERROR_GENERIC);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Send the information about the apps that can handle a share intent.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendSharingApps(CallbackContext js_to_native_id) {

        // A sample share intent, used only to look up the apps that can handle it
        Intent dummyShareIntent = new Intent(Intent.ACTION_SEND);
        dummyShareIntent.setType("text/plain");
        dummyShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
        dummyShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "msg");
        dummyShareIntent.putExtra("sms_body", "msg");
        try {
            List<ResolveInfo> appList = cordova.getActivity().getPackageManager().queryIntentActivities(dummyShareIntent, 0);
            JSONArray sharingApps = new JSONArray();
            for (ResolveInfo ri : appList) {
                JSONObject app = new JSONObject();
                String label = ri.loadLabel(cordova.getActivity().getPackageManager()).toString();
                app.put("label", label);
                app.put("packageName", ri.activityInfo.packageName);
                File iconFile = new File(Utils.getStorageDir(cordova.getActivity()), (ri.activityInfo.packageName + ".png"));
                // An icon URI is added only when a cached icon file for that package exists.
                if (iconFile.isFile()) {
                    app.put("iconUri", iconFile.toURI().toString());
                }
                sharingApps.put(app);
            }
            js_to_native_id.success(sharingApps);

        } catch (JSONException e) {
            MyLog.error("ZaltatorWebApp: getSharingApps error", e);
            js_to_native_id.error(ERROR_GENERIC);
        }
    }

    /**
     * Handles a share request.
     * @param shareSettings Communication parameters.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleShare(JSONObject shareSettings, CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            try {
                // Stored before branching because sendSmsMessage and the background send or
                // purchase runnables report through callbackContext, not through the local
                // argument.
                callbackContext = js_to_native_id;
                sharedApp = shareSettings.optString("packageName", null);
                if (shareSettings.getBoolean("sendToContact")) {
                    ContactItem selectedContact = primaryActivity.getSelectedContact();
                    // Sharing to a contact needs a contact chosen earlier by selectedContact; a
                    // contact with an email goes through the send task, otherwise an SMS is sent
                    // to its phone number.
                    if (selectedContact == null) {
                        js_to_native_id.error(ERROR_GENERIC);
                    } else if (selectedContact.getEmail() != null) {
                        runSendTask(primaryActivity);
                    } else {
                        sendSmsMessage(primaryActivity);
                    }
                } else {
                    runPurchaseTask(primaryActivity);
                }
                // This NO_RESULT is sent even when the selected contact is null and error() was
                // just called above; in that case the callback is already finished and this result
                // goes nowhere.
                PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
                pluginResult.setKeepCallback(true);
                js_to_native_id.sendPluginResult(pluginResult);
            } catch (JSONException e) {
                js_to_native_id.error(ERROR_GENERIC);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Creates the intent used to send an SMS text.
     * @param activity Information about the intent caller.
     * @param contact Information about the parent to be texted to.
     * @param messageText Information about message to be sent.
     * @return Returns the intent to handle sending an SMS text.
     */
    private static Intent createSmsIntent(Activity activity, ContactItem contact,
                                          String messageText){
        Intent sendSMSIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            MyLog.info("ZaltatorWebApp: building 'sendto' style intent (kitkat). Target: " + contact.getPhoneNumber());
            Uri sendToSMSUri = Uri.parse("smsto:" + contact.getPhoneNumber());
            sendSMSIntent = new Intent(Intent.ACTION_SENDTO, sendToSMSUri);
            sendSMSIntent.setData(sendToSMSUri);

            String packageTarget = Telephony.Sms.getDefaultSmsPackage(activity);
            if (packageTarget != null) {
                MyLog.info("ZaltatorWebApp: adding package specific info to intent. SMS app: " + packageTarget);
                sendSMSIntent.setPackage(packageTarget);
            }

        } else {
            MyLog.info("ZaltatorWebApp: building 'view' style intent. Target: " + contact.getPhoneNumber());
            sendSMSIntent = new Intent(Intent.ACTION_VIEW);
            sendSMSIntent.setData(Uri.parse("sms:" + contact.getPhoneNumber()));
            sendSMSIntent.setType("vnd.android-dir/mms-sms");
        }

        // make sure something can handle the MMS or SMS intent triggered above, otherwise fallback to view
        final PackageManager packageManager = activity.getPackageManager();
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(
                sendSMSIntent, PackageManager.MATCH_DEFAULT_ONLY);

        MyLog.info(String.format("ZaltatorWebApp: potential activities: %s", activities));

        if (!(activities.size() > 0 && activities.size() <= 3)) {
            // no handler, or more than three handlers: use the plain view intent
            MyLog.info("ZaltatorWebApp: Building old style intent.");
            sendSMSIntent = new Intent(Intent.ACTION_VIEW);
            sendSMSIntent.setData(Uri.parse("sms:" + contact.getPhoneNumber()));
        }

        sendSMSIntent.putExtra("address", contact.getPhoneNumber());
        sendSMSIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        sendSMSIntent.putExtra("sms_body", messageText);
        sendSMSIntent.putExtra("exit_on_sent", true);

        return sendSMSIntent;
    }

    /**
     * Handle a flow cancellation request.
     * @param parameters Information about the cancellation reason.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleCancelFlow(JSONObject parameters, CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;

            String purchaseId = primaryActivity.purchaseId;
            // The cancel service is started only when a purchase id exists; the flow is closed as
            // cancelled either way.
            if (purchaseId != null) {
                ComponentName cn = new ComponentName(primaryActivity.getPackageName(),
                        SendOnlyIntentService.class.getName());
                final Intent intent = new Intent("com.zaltator.intent.ACTION.CANCEL");
                intent.setComponent(cn);
                intent.putExtra("purchase_id", purchaseId);
                try {
                    // "reason" is optional; when missing the service is started without a cancel
                    // reason.
                    intent.putExtra("cancel_reason", parameters.getString("reason"));
                } catch (JSONException je) {
                    // swallow exception, don't add extra info then when calling the service.
                }
                primaryActivity.startService(intent);
            }

            js_to_native_id.success();
            postResultToMain(primaryActivity, Activity.RESULT_CANCELED, null);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Closes the marketing flow.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleCloseFlow(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            js_to_native_id.success();
            Intent resultIntent = new Intent();
            // Reads product without a null check; a null product throws inside execute and ends
            // the flow as cancelled.
            resultIntent.putExtra("com.zaltator.intent.EXTRAS.SKU", primaryActivity.product.productId);
            postResultToMain(primaryActivity, Activity.RESULT_OK, resultIntent);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Handles an overwrite purchase request.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void handleOverwritePurchase(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            // The attempt counter is reset before a new purchase task is started.
            primaryActivity.attemptCount = 0;
            (primaryActivity.new PurchaseTask()).execute(true);
            Communicator.getInstance(primaryActivity).sendMixpanelEvent(
                    EventBuilder.buildScreenEvent(primaryActivity, "overwrite"));
            js_to_native_id.success();
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Send the reply option id of the notification.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendNotificationReplyOptionId(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            Notification notification = primaryActivity.getNotification();
            if (notification == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                js_to_native_id.success(notification.getReplyOptionId());
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Send the contact name associated with the transaction.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendNotificationContactName(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            Notification notification = primaryActivity.getNotification();
            if (notification == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                js_to_native_id.success(notification.getContactName());
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Send the product Id associated with the transaction.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendNotificationProductId(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            Notification notification = primaryActivity.getNotification();
            if (notification == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                js_to_native_id.success(notification.getProductId());
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Builds a JSON object with information about the purchase that's the object of this notification.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendNotificationPurchaseData(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            Notification notification = primaryActivity.getNotification();
            if (notification == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                String purchaseData = notification.getPurchaseData();
                try {
                    js_to_native_id.success(new JSONObject(purchaseData));
                } catch (JSONException e) {
                    MyLog.error("ZaltatorWebApp: getNotificationPurchaseData error", e);
                    js_to_native_id.error(ERROR_GENERIC);
                }
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends the notification data signature.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendNotificationDataSignature(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            Notification notification = primaryActivity.getNotification();
            if (notification == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                js_to_native_id.success(notification.getDataSignature());
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends the path of the screenshot file.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendScreenshotUri(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            File cacheDir = Utils.getStorageDir(primaryActivity);
            js_to_native_id.success(new File(cacheDir, "screen.jpg").toString());
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends the sharing url back to the JS side.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendShareUrl(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            js_to_native_id.success(primaryActivity.shareUrl);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends the URI of the selfie picture.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendSelfieUri(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            String selfieUri = primaryActivity.getSelfieUri();
            if (selfieUri == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                js_to_native_id.success(selfieUri);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends the selected barter Id back to the JS side.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendSelectedBarterId(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            String barterId = primaryActivity.getSelectedBarterId();
            if (barterId == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                js_to_native_id.success(barterId);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Sends information about the selected contact to the JS side.
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void sendSelectedContact(CallbackContext js_to_native_id) {
        Activity activity = cordova.getActivity();
        if (activity instanceof PrimaryActivity) {
            PrimaryActivity primaryActivity = (PrimaryActivity) activity;
            ContactItem selectedContact = primaryActivity.getSelectedContact();
            if (selectedContact == null) {
                js_to_native_id.error(ERROR_GENERIC);
            } else {
                JSONObject contact = new JSONObject();
                try {
                    // The type mirrors handleSelectedContact: 1 when an email is set, otherwise 2
                    // with the phone number.
                    if (selectedContact.getEmail() != null) {
                        contact.put("type", 1);
                        contact.put("identifier", selectedContact.getEmail());
                    } else {
                        contact.put("type", 2);
                        contact.put("identifier", selectedContact.getPhoneNumber());
                    }
                    contact.put("name", selectedContact.getName());
                    contact.put("uri", selectedContact.getUri());
                } catch (JSONException e) {
                    MyLog.error("ZaltatorWebApp: getProductDetails error", e);
                    // After error() here the code still falls through to success() below, so a
                    // failed put yields a second, ignored result.
                    js_to_native_id.error(ERROR_GENERIC);
                }
                js_to_native_id.success(contact);
            }
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Handles status ready requests.
     *
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void runStatusTask(CallbackContext js_to_native_id) {
        if (cordova.getActivity() instanceof PrimaryActivity) {
            callbackContext = js_to_native_id;
            ExecutorService executor = cordova.getThreadPool();
            executor.execute(new NotificationStatusRunnable(this));
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            js_to_native_id.sendPluginResult(pluginResult);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Handles marketing ready requests.
     *
     * @param js_to_native_id the identifier to be used to report results back to the JS land.
     */
    private void runMarketingReadyTask(CallbackContext js_to_native_id) {
        if (cordova.getActivity() instanceof PrimaryActivity) {
            callbackContext = js_to_native_id;
            ExecutorService executor = cordova.getThreadPool();
            executor.execute(new ActivityStatusRunnable(this));
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            js_to_native_id.sendPluginResult(pluginResult);
        } else {
            js_to_native_id.error(ERROR_WRONG_ACTIVITY);
        }
    }

    /**
     * Launches the send task while on a new thread.
     *
     * @param pActivity A reference to the current activity.
     */
    void runSendTask(PrimaryActivity pActivity) {
        ExecutorService executor = cordova.getThreadPool();
        executor.execute(new ShareViaZaltatorRunnable(this, pActivity));
    }

    /**
     * Launches the purchase task while on a new thread.
     *
     * @param pActivity the current activity.
     */
    void runPurchaseTask(PrimaryActivity pActivity) {
        ExecutorService executor = cordova.getThreadPool();
        executor.execute(new PurchaseCheckRunnable(this, pActivity));
    }
}

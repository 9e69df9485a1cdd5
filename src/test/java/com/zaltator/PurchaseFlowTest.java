/*
 * Tests the purchase flow. The game starts PrimaryActivity for a result, the flow's page calls
 * ZaltatorWebApp actions through PluginCalls, and the flow's result goes back to the game, which
 * reports to Unity. Each action answers text such as "OK value" or "ERROR code". The tests cover
 * both startPurchase calls, an open purchase that only overwritePurchase replaces, and a cancel
 * run through SendOnlyIntentService. They also cover the page's device and product queries, ERROR
 * 6 outside PrimaryActivity, the purchaseReady failure codes, and an action exception ending the
 * flow as cancelled.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zaltator.unity.activities.ZaltatorUnityActivity;
import com.zaltator.unity.adapter.Adapter;

import java.io.File;
import java.net.URI;
import java.util.Locale;

import org.apache.cordova.PluginCalls;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.SdkServer;

public class PurchaseFlowTest extends SdkTestBase {

	/**
	 * Builds and starts the flow for the given intent; ShareFlowTest uses it too.
	 */
	static PrimaryActivity launchPurchase(Intent intent) {
		return Robolectric.buildActivity(PrimaryActivity.class, intent).setup().get();
	}

	/**
	 * An intent with only the SKU extra, for tests that start the flow without the game.
	 */
	static Intent purchaseIntent(android.content.Context context, String sku) {
		return new Intent(context, PrimaryActivity.class).putExtra(ZaltatorManager.EXTRA_SKU, sku);
	}

	/**
	 * The result as text, e.g. "OK OK" for a plain success or "ERROR 1" for a failure code.
	 */
	private static String call(PluginCalls page, String action, String args) {
		return page.result(page.exec("ZaltatorWebApp", action, args)).toString();
	}

	/** Hands the finished flow's result back to the game, as Android does. */
	private static void returnToGame(ZaltatorUnityActivity game, ShadowActivity.IntentForResult started, PrimaryActivity flow) {
		// Idling first lets the flow's finish run, so its result code and intent are set before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(flow.isFinishing());
		// The two activities were built apart, so the flow's result is handed to the game together
		// with the intent the game started.
		shadowOf(game).receiveResult(started.intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
	}

	@Test
	public void bothPurchaseCallsRunTheFlowAndReportItsEnd() {
		addGoogleAccount(TOKEN);
		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();

		// The three-argument call; the two-argument call below starts an intent whose
		// EXTRA_MANAGED is false.
		Adapter.instance().startPurchase(SKU, true, "payload-1");
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(ZaltatorSDK.REQUEST_CODE_PURCHASE, started.requestCode);
		// Starting a purchase saves a screenshot as screen.jpg in the SDK storage dir before the
		// flow starts.
		assertTrue(new File(Utils.getStorageDir(context), "screen.jpg").isFile());
		PrimaryActivity flow = launchPurchase(started.intent);
		PluginCalls page = new PluginCalls(flow);
		// purchaseReady opens the purchase on the server with the SKU and payload and stores its
		// id in the flow's purchaseId.
		assertEquals("OK OK", call(page, "purchaseReady", "[]"));
		SdkServer.Purchase purchase = server.purchases().get(0);
		assertEquals(SKU, purchase.productId);
		assertEquals("payload-1", purchase.developerPayload);
		assertEquals(purchase.id, flow.purchaseId);
		assertEquals("OK OK", call(page, "closeFlow", "[]"));
		returnToGame(game, started, flow);
		assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
		assertEquals(SKU, shadowOf(flow).getResultIntent().getStringExtra(ZaltatorManager.EXTRA_SKU));
		// A flow ended by closeFlow reports 1 to Unity, while the cancelled flow below reports 0.
		waitFor(() -> unityMessages().contains("onPurchaseRequestSentMessage(1)"));

		Adapter.instance().startPurchase(SKU, "payload-2");
		started = shadowOf(game).getNextStartedActivityForResult();
		assertFalse(started.intent.getBooleanExtra(ZaltatorManager.EXTRA_MANAGED, true));
		flow = launchPurchase(started.intent);
		page = new PluginCalls(flow);
		// the first purchase is still open: only an overwrite replaces it
		assertEquals("ERROR 1", call(page, "purchaseReady", "[]"));
		// Once the overwrite is made, the next purchaseReady succeeds and the first purchase is
		// CANCELLED on the server.
		assertEquals("OK OK", call(page, "overwritePurchase", "[]"));
		assertEquals("OK OK", call(page, "purchaseReady", "[]"));
		assertEquals("CANCELLED", purchase.state);
		assertEquals("OK OK", call(page, "cancelFlow", "[{\"reason\":\"changed my mind\"}]"));
		// cancelFlow hands the cancel to a service intent; the test runs SendOnlyIntentService
		// with it so the cancel reaches the server.
		Intent cancel = shadowOf(flow).getNextStartedService();
		Robolectric.buildService(SendOnlyIntentService.class, cancel).create().startCommand(0, 1);
		String second = flow.purchaseId;
		waitFor(() -> "CANCELLED".equals(server.purchase(second).state));
		assertEquals("changed my mind", server.purchase(second).cancelReason);
		returnToGame(game, started, flow);
		waitFor(() -> unityMessages().contains("onPurchaseRequestSentMessage(0)"));
	}

	@Test
	public void contextAndProductActionsAnswerThePage() throws Exception {
		addGoogleAccount(TOKEN);
		PrimaryActivity flow = launchPurchase(purchaseIntent(context, SKU));
		PluginCalls page = new PluginCalls(flow);

		// Results with a value start with "OK ", so substring(3) leaves the JSON or the path.
		JSONObject metadata = new JSONObject(call(page, "getDeviceMetadata", "[]").substring(3));
		assertEquals("com.prinenor.helihell", metadata.getString("package_name"));
		// isFirstRun answers 1 on the first call and 0 after it, so the first call stores the
		// state.
		assertEquals("OK 1", call(page, "isFirstRun", "[]"));
		assertEquals("OK 0", call(page, "isFirstRun", "[]"));
		assertEquals("OK kid@example.com", call(page, "getGoogleUserId", "[]"));
		String icon = call(page, "getAppIcon", "[]");
		// getAppIcon answers a file URI of an icon written to disk.
		assertTrue(new File(URI.create(icon.substring(3))).isFile());
		assertEquals("OK " + Locale.getDefault(), call(page, "getLocale", "[]"));
		assertEquals("OK OK", call(page, "trackEvent", "[{\"eventName\":\"productViewed\",\"parameters\":{\"sku\":\"gems_100\"}}]"));
		// trackEvent queues the named event on ZaltatorEventManager, where takeEvent reads it
		// back.
		assertEquals("productViewed", ZaltatorEventManager.getInstance().takeEvent().getEventName());

		assertEquals("OK OK", call(page, "purchaseReady", "[]"));
		// The product fields match what setup added on the server for SKU.
		JSONObject product = new JSONObject(call(page, "getProductDetails", "[]").substring(3));
		assertEquals(SKU, product.getString("sku"));
		assertEquals("100 gems", product.getString("title"));
		assertEquals("A bag of gems", product.getString("description"));
		assertEquals("$0.99", product.getString("price"));

		// An unknown action name answers the text "ERROR Invalid action".
		assertEquals("ERROR Invalid action", call(page, "payWithMagic", "[]"));
	}

	@Test
	public void webFlowActionsOutsideThePrimaryActivityAnswerError6() {
		// The dynamic library activity is not a PrimaryActivity, so each flow action answers ERROR
		// 6 whatever its arguments.
		PluginCalls page = new PluginCalls(Robolectric.buildActivity(ZaltatorDynamicLibraryActivity.class).setup().get());
		for (String action : new String[] { "getDeviceMetadata", "getAppIcon", "purchaseReady", "getProductDetails", "closeFlow",
				"overwritePurchase", "cancelFlow" }) {
			assertEquals(action, "ERROR 6", call(page, action, "[{}]"));
		}
	}

	@Test
	public void purchaseReadyMapsEachFailure() {
		// no Google account
		assertEquals("ERROR 4", call(new PluginCalls(launchPurchase(purchaseIntent(context, SKU))), "purchaseReady", "[]"));
		// a user the server does not know
		addGoogleAccount("token-of-nobody");
		assertEquals("ERROR 2", call(new PluginCalls(launchPurchase(purchaseIntent(context, SKU))), "purchaseReady", "[]"));
		// any other failure, here a product the server does not sell
		server.addUser("kid-2", "token-of-nobody");
		assertEquals("ERROR 5", call(new PluginCalls(launchPurchase(purchaseIntent(context, "unknown"))), "purchaseReady", "[]"));
	}

	@Test
	public void anExceptionInsideAnActionEndsTheFlowAsCancelled() {
		PrimaryActivity flow = launchPurchase(purchaseIntent(context, SKU));
		PluginCalls page = new PluginCalls(flow);
		// trackEvent without an argument object throws inside the action; the page gets an ERROR
		// and the flow finishes with RESULT_CANCELED once the looper runs.
		assertTrue(call(page, "trackEvent", "[]").startsWith("ERROR "));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(flow.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
	}
}

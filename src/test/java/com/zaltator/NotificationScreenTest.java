/*
 * Exercises PrimaryActivity opened as a notification screen, through the ZaltatorWebApp plugin and
 * against the test server. Purchases are opened and settled on that server, and the game activity
 * syncs them as notifications. The tests then check the screen's answers, its result back to the
 * game, and the Unity messages that follow, in order. A result prints as its status and then its
 * message, as in OK 2 or ERROR 4, so each settlement and each failure shows its own code.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.zaltator.unity.activities.ZaltatorUnityActivity;
import com.zaltator.unity.adapter.Adapter;

import java.util.Arrays;

import org.apache.cordova.PluginCalls;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import standin.SdkServer;

public class NotificationScreenTest extends SdkTestBase {
	/**
	 * The getters that answer only after a notification has loaded. Before that, each gives ERROR
	 * 5.
	 */
	private static final String[] NOTIFICATION_ACTIONS = { "getNotificationReplyOptionId", "getNotificationContactName",
			"getNotificationProductId", "getNotificationPurchaseData", "getNotificationDataSignature" };

	/**
	 * Runs one action of the screen plugin and waits for its result.
	 */
	private static PluginCalls.Result call(PluginCalls page, String action, String args) {
		return page.result(page.exec("ZaltatorWebApp", action, args));
	}

	private PrimaryActivity openNotification() {
		// The intent carries only a type, so what statusReady answers depends on the device
		// account and the server's purchases.
		return PurchaseFlowTest.launchPurchase(new Intent(context, PrimaryActivity.class).putExtra("notification_type", 30));
	}

	private SdkServer.Purchase settled(SdkServer.Settlement how, String replyOptionId) throws Exception {
		// Each call opens a fresh purchase for the test user, records one share to a contact named
		// Mom, and then settles it in the given way.
		SdkServer.Purchase purchase = server.openPurchase(USER, SKU, context.getPackageName(), "payload-1");
		purchase.shares.add(JsonParser.parseString("{\"contact_object\":{\"display_name\":\"Mom\"}}").getAsJsonObject());
		server.settle(purchase.id, how, replyOptionId);
		return purchase;
	}

	/**
	 * The sync has finished once the engine logs that it found nothing new. The test waits for
	 * this log line because it has no callback to wait on.
	 */
	private static boolean syncEnded() {
		return ShadowLog.getLogsForTag(MyLog.TAG).stream().anyMatch(item -> item.msg.startsWith("NotificationsEngine : no new notifications"));
	}

	@Test
	public void showNotificationOpensThePaidNotificationAndClosingItIsHandled() throws Exception {
		// The account must exist before the game starts, so that the game's first sync finds the
		// paid purchase.
		addGoogleAccount(TOKEN);
		SdkServer.Purchase paid = settled(SdkServer.Settlement.CLOSED, null);
		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		// Three messages: the startup pair seen in LifecycleTest plus the incoming notification.
		waitFor(() -> unityMessages().size() == 3);
		// After this clear, unityMessages starts empty, which is why the checks below expect
		// exactly two messages.
		ShadowLog.clear();

		Adapter.instance().showNotification();
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(ZaltatorSDK.REQUEST_CODE_NOTIFICATION, started.requestCode);
		PrimaryActivity screen = PurchaseFlowTest.launchPurchase(started.intent);
		PluginCalls page = new PluginCalls(screen);
		// 1 is the status for a CLOSED settlement. In the next test, 2 and 3 answer RESPONDED and
		// TIMEOUT.
		assertEquals("1", call(page, "statusReady", "[]").message);
		// A paid purchase has no reply option, so this answer's message is null.
		assertNull(call(page, "getNotificationReplyOptionId", "[]").message);
		assertEquals("Mom", call(page, "getNotificationContactName", "[]").message);
		assertEquals(SKU, call(page, "getNotificationProductId", "[]").message);
		// The expected purchase data is normalised through JSONObject before it is compared.
		assertEquals(new JSONObject(paid.purchaseData).toString(), call(page, "getNotificationPurchaseData", "[]").message);
		assertEquals(paid.dataSignature, call(page, "getNotificationDataSignature", "[]").message);

		// nextScreen 3 with a promoted sku makes the game start the Zaltator flow for that sku
		// once the screen closes.
		assertTrue(call(page, "closeNotification", "[{\"nextScreen\":3,\"promotedProductSku\":\"gems_500\"}]").ok);
		// Closing the screen started SendOnlyIntentService. The test runs that started intent by
		// hand so the handled report reaches the server.
		Robolectric.buildService(SendOnlyIntentService.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
		waitFor(() -> server.purchase(paid.id).handled);
		// Lets the finish posted to the main looper run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		// Robolectric does not return the result, so it is handed to the game here.
		shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(() -> unityMessages().size() == 2);
		assertEquals(Arrays.asList("onNotificationClosedMessage()", "startZaltatorFlowMessage(gems_500)"), unityMessages());

		// the handled notification is not delivered by the next sync
		new GcmBroadcastReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));
		waitFor(NotificationScreenTest::syncEnded);
		// Only the two messages from closing remain, so the sync sent no new incoming-notification
		// message.
		assertEquals(2, unityMessages().size());
	}

	@Test
	public void statusReadyAnswersEachSettlementAndFailure() throws Exception {
		PluginCalls page = new PluginCalls(openNotification());
		// With no Google account on the device the code is 4. The getters then answer 5, because
		// nothing has loaded.
		assertEquals("ERROR 4", call(page, "statusReady", "[]").toString());
		for (String action : NOTIFICATION_ACTIONS) {
			assertEquals(action, "ERROR 5", call(page, action, "[]").toString());
		}

		addGoogleAccount(TOKEN);
		// With an account but no purchase on the server, statusReady fails with 5.
		assertEquals("ERROR 5", call(new PluginCalls(openNotification()), "statusReady", "[]").toString());

		SdkServer.Purchase responded = settled(SdkServer.Settlement.RESPONDED, "option-2");
		page = new PluginCalls(openNotification());
		// A RESPONDED settlement answers 2 and exposes the reply option it was settled with.
		assertEquals("OK 2", call(page, "statusReady", "[]").toString());
		assertEquals("option-2", call(page, "getNotificationReplyOptionId", "[]").message);

		// Marking the responded purchase handled makes the next screen load the TIMEOUT purchase
		// instead.
		server.purchase(responded.id).handled = true;
		settled(SdkServer.Settlement.TIMEOUT, null);
		assertEquals("OK 3", call(new PluginCalls(openNotification()), "statusReady", "[]").toString());
	}

	@Test
	public void closeNotificationChoosesTheNextScreen() {
		// Each row holds the close argument, the expected screen number and the expected sku.
		// nextScreen 3 without a sku, and an empty object, both fall back to screen 1.
		String[][] cases = { { "{\"nextScreen\":1}", "1", null }, { "{\"nextScreen\":2}", "2", null },
				{ "{\"nextScreen\":3,\"promotedProductSku\":\"gems_500\"}", "3", "gems_500" }, { "{\"nextScreen\":3}", "1", null },
				{ "{}", "1", null } };
		for (String[] nextScreen : cases) {
			// A fresh type 31 screen per row, with no notification loaded. Closing it still ends
			// with RESULT_OK.
			PrimaryActivity screen = PurchaseFlowTest.launchPurchase(new Intent(context, PrimaryActivity.class).putExtra("notification_type", 31));
			assertTrue(call(new PluginCalls(screen), "closeNotification", "[" + nextScreen[0] + "]").ok);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
			Bundle extras = shadowOf(screen).getResultIntent().getExtras();
			// The row's argument text is the assertion message, so a failure names the row.
			assertEquals(nextScreen[0], Integer.parseInt(nextScreen[1]), extras.getInt("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SCREEN"));
			assertEquals(nextScreen[2], extras.getString("com.zaltator.intent.EXTRAS.POST_NOTIFICATION_SKU"));
			// no notification was loaded, so nothing is reported as handled
			assertNull(shadowOf(screen).getNextStartedService());
		}
	}

	@Test
	public void aRespondedNotificationLeadsToTheShop() throws Exception {
		addGoogleAccount(TOKEN);
		// The purchase is settled before the game starts, so the game's first sync delivers it.
		settled(SdkServer.Settlement.RESPONDED, "option-1");
		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		// Waits for the sync to deliver the notification before the adapter is asked to show it.
		waitFor(() -> unityMessages().contains("onIncomingNotificationMessage()"));
		ShadowLog.clear();
		Adapter.instance().showNotification();
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		PrimaryActivity screen = PurchaseFlowTest.launchPurchase(started.intent);
		PluginCalls page = new PluginCalls(screen);
		assertEquals("OK 2", call(page, "statusReady", "[]").toString());
		// nextScreen 2 leads to goToShopMessage after the closed message.
		call(page, "closeNotification", "[{\"nextScreen\":2}]");
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(() -> unityMessages().size() == 2);
		assertEquals(Arrays.asList("onNotificationClosedMessage()", "goToShopMessage()"), unityMessages());
	}

	@Test
	public void withoutANotificationShowNotificationOnlyWarns() {
		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		Adapter.instance().showNotification();
		// No activity is started, and the adapter only logs under its own tag.
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		assertTrue(ShadowLog.getLogsForTag("ZALTATOR_ADAPTER").stream().anyMatch(item -> item.msg.equals("unable to show notification. no data was found")));
	}

	@Test
	public void aPromoOpensItsPageAndMarketingReadyAnswers() {
		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		// The forced promo reaches the running game as notification data holding the page address,
		// and the wait below watches for that.
		GcmBroadcastReceiver.triggerForcedPromo(context, "https://promo.example/sale");
		waitFor(() -> game.getNotificationData() != null);
		Adapter.instance().showNotification();
		Intent started = shadowOf(game).getNextStartedActivityForResult().intent;
		PrimaryActivity promo = PurchaseFlowTest.launchPurchase(started);
		shadowOf(Looper.getMainLooper()).idle();
		// The promo page is loaded into the view with id 100.
		assertEquals("https://promo.example/sale", shadowOf((WebView) promo.findViewById(100)).getLastLoadedUrl());
		// On a promo screen, marketingReady answers OK with the message OK.
		assertEquals("OK OK", call(new PluginCalls(promo), "marketingReady", "[]").toString());

		// a screen whose notification could not be loaded ends as cancelled
		PrimaryActivity failed = openNotification();
		// No account was added in this test, which is why this screen's load fails.
		assertFalse(call(new PluginCalls(failed), "marketingReady", "[]").ok);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failed.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

		// a result without extras only tells the game that the screen closed
		ShadowLog.clear();
		// RESULT_OK with an empty intent carries no next-screen extra, so only the closed message
		// follows.
		shadowOf(game).receiveResult(started, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("onNotificationClosedMessage()"), unityMessages());
	}
}

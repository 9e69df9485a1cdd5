/*
 * Checks how promotions and credit or SKU grants reach the Unity game as logged messages, and how
 * grants also reach the server as analytics events. Promotions start from the Adapter or from the
 * dynamic library page; grants start from that page through PluginCalls. Before each test the game
 * and a ZaltatorDynamicLibraryActivity are started and the log is cleared, so each test counts
 * only its own messages. Grants and promotions made while the game is paused are stored and
 * replayed on the next resume, only once, and a stored credit amount of zero is not replayed.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zaltator.unity.activities.ZaltatorUnityActivity;
import com.zaltator.unity.adapter.Adapter;

import java.util.Arrays;
import java.time.Duration;

import org.apache.cordova.PluginCalls;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class PromotionsAndGrantsTest extends SdkTestBase {
	/**
	 * Kept as a controller so tests can pause and resume the game, which sends
	 * onUnregisteredMessage and onRegisteredMessage to Unity.
	 */
	private ActivityController<ZaltatorUnityActivity> game;
	/**
	 * Sends ZaltatorDynamicLibraryWebApp actions as the dynamic library's page would.
	 */
	private PluginCalls page;

	@Before
	public void startGameAndDynamicLibrary() {
		NotificationsEngine.recordSyncTime(context);
		game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup();
		page = new PluginCalls(Robolectric.buildActivity(ZaltatorDynamicLibraryActivity.class).setup().get());
		// the dynamic library's activity does not make itself Unity's activity
		UnityPlayer.currentActivity = game.get();
		// Drops the registration messages from setup, so each test's unityMessages starts empty.
		ShadowLog.clear();
	}

	private int notificationType() {
		return game.get().getNotificationData().getIntExtra("notification_type", 0);
	}

	@Test
	public void promotionsReachUnityAsIncomingNotifications() {
		Adapter.instance().simulatePromoNotification();
		// A simulated promotion gives exactly one incoming-notification message and a notification
		// intent with simulated true; the triggered one below has it false.
		waitFor(() -> unityMessages().equals(Arrays.asList("onIncomingNotificationMessage()")));
		assertEquals(31, notificationType());
		assertTrue(game.get().getNotificationData().getBooleanExtra("simulated", false));

		Adapter.instance().triggerPromoNotification();
		waitFor(() -> unityMessages().size() == 2);
		assertFalse(game.get().getNotificationData().getBooleanExtra("simulated", true));

		// showPromotion from the page also reaches Unity as a promotion carrying the page URL, and
		// afterwards no forced promotion is left in prefs.
		assertTrue(page.result(page.exec("ZaltatorDynamicLibraryWebApp", "showPromotion", "[{\"pageToLoad\":\"https://promo.example/sale\"}]")).ok);
		waitFor(() -> unityMessages().size() == 3);
		assertEquals(31, notificationType());
		assertEquals("https://promo.example/sale", game.get().getNotificationData().getStringExtra("pageToLoad"));
		assertNull(Utils.getPrefs(context).getString(NotificationsEngine.KEY_FORCE_PROMO, null));
	}

	@Test
	public void grantsReachUnityAndTheAnalyticsService() {
		assertTrue(page.result(page.exec("ZaltatorDynamicLibraryWebApp", "grantCredits", "[{\"amount\":250}]")).ok);
		assertTrue(page.result(page.exec("ZaltatorDynamicLibraryWebApp", "grantSku", "[{\"skuOfProductToGrant\":\"sword\"}]")).ok);
		// Both conditions are awaited together, because the Unity messages and the analytics
		// events arrive separately.
		waitFor(() -> unityMessages().size() == 2 && server.events().size() == 2);
		assertEquals(Arrays.asList("onGrantCreditsMessage(250)", "onGrantSkuMessage(sword)"), unityMessages());
		assertEquals("HostApp_Grant_Credits_Succeeded", server.events().get(0).get("event").getAsString());
		// The credit grant sends its amount as a string under the sku property, the same key the
		// SKU grant uses.
		assertEquals("250", server.events().get(0).getAsJsonObject("properties").get("sku").getAsString());
		assertEquals("HostApp_Grant_Sku_Succeeded", server.events().get(1).get("event").getAsString());
		assertEquals("sword", server.events().get(1).getAsJsonObject("properties").get("sku").getAsString());
	}

	@Test
	public void grantsAndPromosMadeWhileUnregisteredArriveOnTheNextRegisterOnce() {
		// While paused, the grants and the promotion are stored instead of delivered; clearing the
		// log afterwards leaves only what resume replays to be counted.
		game.pause();
		page.result(page.exec("ZaltatorDynamicLibraryWebApp", "grantCredits", "[{\"amount\":40}]"));
		page.result(page.exec("ZaltatorDynamicLibraryWebApp", "grantSku", "[{\"skuOfProductToGrant\":\"shield\"}]"));
		page.result(page.exec("ZaltatorDynamicLibraryWebApp", "showPromotion", "[{\"pageToLoad\":\"https://promo.example/a\"}]"));
		ShadowLog.clear();

		game.resume();
		waitFor(() -> unityMessages().size() == 4);
		// Resume replays the promotion first, then the credits, then the SKU, all after the
		// registration message.
		assertEquals(Arrays.asList("onRegisteredMessage()", "onIncomingNotificationMessage()", "onGrantCreditsMessage(40)",
				"onGrantSkuMessage(shield)"), unityMessages());

		ShadowLog.clear();
		// A second pause and resume brings only the register messages, so each stored item is
		// delivered once.
		game.pause().resume();
		waitFor(() -> unityMessages().size() == 2);
		assertEquals(Arrays.asList("onUnregisteredMessage()", "onRegisteredMessage()"), unityMessages());
	}

	@Test
	public void onlyAPositiveStoredCreditAmountIsReplayed() {
		game.pause();
		// A stored amount of 0 is not replayed, while 3 below is; idleFor gives a fixed second of
		// looper time, since the check is that nothing more arrives.
		NotificationsEngine.setForceGrantCredits(context, 0);
		ShadowLog.clear();
		game.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Arrays.asList("onRegisteredMessage()"), unityMessages());

		game.pause();
		NotificationsEngine.setForceGrantCredits(context, 3);
		ShadowLog.clear();
		game.resume();
		waitFor(() -> unityMessages().size() == 2);
		assertEquals("onGrantCreditsMessage(3)", unityMessages().get(1));
	}
}

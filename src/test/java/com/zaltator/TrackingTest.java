/*
 * Checks two things about tracking. Each tracking call comes out of the page's listenForEvents
 * action as one event, in call order, whether it came through the Adapter, the page's trackEvent
 * action or an activity result on the game. storePurchaseFailedEvent also turns an ordinal into
 * the StoreFailureReasons name.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.zaltator.unity.activities.ZaltatorUnityActivity;
import com.zaltator.unity.adapter.Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.cordova.PluginCalls;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TrackingTest extends SdkTestBase {

	@Test
	public void everyTrackingCallComesOutOfListenForEventsInOrder() throws Exception {
		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		PluginCalls page = new PluginCalls(Robolectric.buildActivity(ZaltatorDynamicLibraryActivity.class).setup().get());
		// The page activity is built after the game, so the game is made the current activity
		// again before the Adapter is called.
		UnityPlayer.currentActivity = game;

		Adapter.instance().track("levelUp");
		Adapter.instance().track("matchWon", "{\"score\":7}");
		Adapter.instance().enterShopEvent();
		Adapter.instance().startStorePurchaseEvent(SKU);
		Adapter.instance().storePurchaseSucceededEvent(SKU);
		Adapter.instance().storePurchaseFailedEvent();
		// Ordinal 0 is expected to come out as reason USER_CANCELED.
		Adapter.instance().storePurchaseFailedEvent(0);
		assertEquals(true, page.result(page.exec("ZaltatorWebApp", "trackEvent", "[{\"eventName\":\"gameEnded\"}]")).ok);
		Intent picker = new Intent("android.intent.action.PICK");
		game.startActivityForResult(picker, 7);
		// The activity result becomes a handleActivityResult event with request code 7, result
		// code -1 (RESULT_OK) and the extra "picked" merged into its parameters.
		shadowOf(game).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picked", "x"));

		List<String> events = new ArrayList<String>();
		// Nine events: seven Adapter calls, one trackEvent and one activity result. Each
		// listenForEvents call returns one event. optString gives an empty string when an event
		// has no parameters, hence entries such as "levelUp ".
		for (int i = 0; i < 9; i++) {
			JSONObject event = new JSONObject(page.result(page.exec("ZaltatorDynamicLibraryWebApp", "listenForEvents", "[]")).message);
			events.add(event.getString("eventName") + " " + event.optString("parameters"));
		}
		assertEquals(Arrays.asList("levelUp ", "matchWon {\"score\":7}", "shopEntered ", "storeStarted {\"sku\":\"gems_100\"}",
				"storeSuccess {\"sku\":\"gems_100\"}", "storeFailed ", "storeFailed {\"reason\":\"USER_CANCELED\"}", "gameEnded ",
				"handleActivityResult {\"packageName\":\"com.prinenor.helihell\",\"activityName\":\"" + ZaltatorUnityActivity.class.getName()
						+ "\",\"requestCode\":7,\"resultCode\":-1,\"picked\":\"x\"}"),
				events);
	}

	@Test
	public void storePurchaseFailedEventMapsTheOrdinalToItsReason() throws Exception {
		UnityPlayer.currentActivity = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		for (ZaltatorSDK.StoreFailureReasons reason : ZaltatorSDK.StoreFailureReasons.values()) {
			Adapter.instance().storePurchaseFailedEvent(reason.ordinal());
			// takeEvent reads the event straight from the event manager, so each iteration checks
			// only the event just made.
			assertEquals(reason.name(), ZaltatorEventManager.getInstance().takeEvent().getParameters().get("reason").toString());
		}
	}
}

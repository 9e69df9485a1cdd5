/*
 * Runs one scripted session of the game against a local SdkServer and prints each message logged
 * under the UnityPlayer tag as it appears. The server gets a user and a product first, and the
 * system property is set before any activity is built. Each step then calls into the game, and
 * run() advances the main looper and prints the new log lines. Output is printed, not asserted.
 */
package com.zaltator;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zaltator.unity.activities.ZaltatorUnityActivity;
import com.zaltator.unity.adapter.Adapter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.SdkServer;

/**
 * The start command's example (README), not part of the test run: Android launches the game's
 * ZaltatorUnityActivity, and this plays Unity's part through the Adapter, printing every message
 * that Unity receives. The SDK talks to the SDK server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	/**
	 * Index of the first UnityPlayer log entry not yet printed, kept across run() calls so that
	 * each message is printed once even though getLogsForTag returns the whole log every time.
	 */
	private int printed = 0;

	/** Lets the app run for a while, printing what Unity receives. */
	private void run(long millis) throws InterruptedException {
		// Each pass advances the looper clock by 20 ms and sleeps 10 ms of real time, so run(1000)
		// makes 50 passes and waits at least 500 ms. The real sleep lets work on other threads
		// progress before the log is read.
		for (long waited = 0; waited < millis; waited += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
			List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("UnityPlayer");
			for (; printed < messages.size(); printed++) {
				System.out.println("Unity <- " + messages.get(printed).msg);
			}
		}
	}

	private static void say(String what) {
		System.out.println("Game:    " + what);
	}

	@Test
	public void play() throws Exception {
		SdkServer server = SdkServer.start();
		System.setProperty("zaltator.server", server.url());
		server.addUser("kid-1", "token-1");
		server.addProduct("gems_100", "100 gems", "A bag of gems", "$0.99");
		Context context = RuntimeEnvironment.getApplication();
		Account account = new Account("kid@example.com", "com.google");
		AccountManager accountManager = AccountManager.get(context);
		shadowOf(accountManager).addAccount(account);
		// The token for this client_id audience is the same "token-1" that addUser maps to kid-1,
		// so a token fetched through AccountManager names a user the server knows.
		accountManager.setAuthToken(account, "audience:server:client_id:" + context.getString(R.string.client_id), "token-1");
		System.out.println("SDK server stand-in at " + server.url());

		say("launched");
		// setup() takes the activity through create, start and resume; run(1000) then gives
		// startup time to log its messages.
		ActivityController<ZaltatorUnityActivity> game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup();
		run(1000);

		say("Adapter.track(\"gameStarted\") and enterShopEvent()");
		Adapter.instance().track("gameStarted");
		Adapter.instance().enterShopEvent();

		say("Adapter.startMenuActivity(\"gems_100\", \"inapp\", \"payload-1\"); the player picks Google Play");
		Adapter.instance().startMenuActivity("gems_100", "inapp", "payload-1");
		// The Adapter call started an activity for result. The test builds ProxyActivity from that
		// intent, clicks the item at index 1 of the newest dialog, and hands ProxyActivity's
		// result code and intent back to the game.
		ShadowActivity.IntentForResult menuIntent = shadowOf(game.get()).getNextStartedActivityForResult();
		ProxyActivity menu = Robolectric.buildActivity(ProxyActivity.class, menuIntent.intent).setup().get();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(game.get()).receiveResult(menuIntent.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		run(500);

		say("Adapter.simulatePromoNotification()");
		Adapter.instance().simulatePromoNotification();
		run(500);

		// The purchase is opened directly on the server with its own payload and settled as paid,
		// so it is ready when the push is received.
		SdkServer.Purchase purchase = server.openPurchase("kid-1", "gems_100", context.getPackageName(), "payload-2");
		server.settle(purchase.id, SdkServer.Settlement.CLOSED, null);
		say("a parent paid for gems_100; the server's push arrives");
		// The intent carries no extras.
		new GcmBroadcastReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));
		run(1000);

		say("paused");
		game.pause();
		run(200);
		server.stop();
	}
}

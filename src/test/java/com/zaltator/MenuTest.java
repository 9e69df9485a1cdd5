/*
 * Checks the payment menu that the Unity adapter opens. ProxyActivity is built from the intent the
 * game started for a result, and its choice dialog is clicked or cancelled. The menu's result is
 * then handed back to the game by hand, because Robolectric does not deliver it. The outcome is
 * read from the Unity messages and from the events the test server recorded.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.zaltator.unity.activities.ZaltatorUnityActivity;
import com.zaltator.unity.adapter.Adapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends SdkTestBase {
	private ZaltatorUnityActivity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		// Drops what startup logged, so the message checks below see only what the menu causes.
		ShadowLog.clear();
	}

	/** Opens the menu the game asked for, and returns its dialog. */
	private ProxyActivity openMenu(ShadowActivity.IntentForResult started) {
		// Fails at once if the adapter started the menu under another request code.
		assertEquals(ZaltatorSDK.REQUEST_CODE_SHOW_METHODS, started.requestCode);
		return Robolectric.buildActivity(ProxyActivity.class, started.intent).setup().get();
	}

	private void returnToGame(ShadowActivity.IntentForResult started, ProxyActivity menu) {
		// The menu must have finished itself before its result is handed to the game.
		assertTrue(menu.isFinishing());
		shadowOf(game).receiveResult(started.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
	}

	@Test
	public void theMenuOffersZaltatorThenGooglePlayAndReportsTheChoice() {
		// The three-argument call leaves managed out, unlike the second call below, which passes
		// true.
		Adapter.instance().startMenuActivity(SKU, "inapp", "payload-1");
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		ProxyActivity menu = openMenu(started);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose a payment method", shadowOf(dialog).getTitle().toString());
		assertEquals(Arrays.asList("Ask a parent to pay", "Google Play"), Arrays.asList(shadowOf(dialog).getItems()).stream()
				.map(Object::toString).collect(java.util.stream.Collectors.toList()));
		// Item 1 is Google Play. The game reports it as one Unity message whose sku, type and
		// payload are joined by <*.*>.
		shadowOf(dialog).clickOnItem(1);
		returnToGame(started, menu);
		// Waits because the message and the event are sent asynchronously after the result reaches
		// the game.
		waitFor(() -> unityMessages().size() == 1 && server.events().size() == 1);
		assertEquals("onMenuSelectedGooglePlayMessage(gems_100<*.*>inapp<*.*>payload-1)", unityMessages().get(0));
		assertEquals("HostApp_ChoosePaymentMethod_Click_Store", server.events().get(0).get("event").getAsString());

		Adapter.instance().startMenuActivity(SKU, "inapp", true, "payload-2");
		started = shadowOf(game).getNextStartedActivityForResult();
		menu = openMenu(started);
		// Item 0 asks a parent to pay. Instead of a Unity message, the game then starts the
		// purchase screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		returnToGame(started, menu);
		// peek does not remove the started intent, so the next line can still take it.
		waitFor(() -> server.events().size() == 2 && shadowOf(game).peekNextStartedActivityForResult() != null);
		assertEquals("HostApp_ChoosePaymentMethod_Click_Tmzp", server.events().get(1).get("event").getAsString());
		ShadowActivity.IntentForResult purchase = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(ZaltatorSDK.REQUEST_CODE_PURCHASE, purchase.requestCode);
		assertEquals(PrimaryActivity.class.getName(), purchase.intent.getComponent().getClassName());
		assertEquals(SKU, purchase.intent.getStringExtra(ZaltatorManager.EXTRA_SKU));
		// The true here comes from the managed argument of the four-argument menu call.
		assertTrue(purchase.intent.getBooleanExtra(ZaltatorManager.EXTRA_MANAGED, false));
		assertEquals("payload-2", purchase.intent.getStringExtra(ZaltatorManager.EXTRA_DEVELOPER_PAYLOAD));
	}

	@Test
	public void backOnTheMenuCancels() {
		Adapter.instance().startMenuActivity(SKU, "inapp", "payload-1");
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		ProxyActivity menu = openMenu(started);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// Runs the queued cancel handling, so the menu has finished before its result is taken.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		returnToGame(started, menu);
		waitFor(() -> unityMessages().equals(Arrays.asList("onMenuCancelledMessage()")));
	}
}

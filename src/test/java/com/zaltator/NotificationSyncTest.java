/*
 * Checks that settled purchases on the SdkServer reach the Unity game as notification messages,
 * both when ZaltatorUnityActivity registers and when a push arrives through GcmBroadcastReceiver.
 * Each test settles purchases first, then starts the game or delivers a push, and waits on the
 * main looper until the expected messages appear. Message counts add up over a test, because
 * unityMessages reads the whole Unity log since setup cleared it.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaltator.unity.activities.ZaltatorUnityActivity;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.SdkServer;

public class NotificationSyncTest extends SdkTestBase {

	@Test
	public void registerAndPushSyncPaidAndOtherNotificationsToUnity() throws Exception {
		addGoogleAccount(TOKEN);
		SdkServer.Purchase paid = server.openPurchase(USER, SKU, context.getPackageName(), "payload-1");
		server.settle(paid.id, SdkServer.Settlement.CLOSED, null);

		ZaltatorUnityActivity game = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup().get();
		// The paid notification is awaited as the third message and read at index 2; this test
		// does not check the first two.
		waitFor(() -> unityMessages().size() == 3);
		// The paid message joins purchase data and signature with the literal separator the regex
		// matches, so part 0 holds the method name plus the data and part 1 holds the signature
		// plus the closing parenthesis.
		String[] paidMessage = unityMessages().get(2).split("<\\*\\.\\*>");
		assertEquals("onIncomingPaidNotificationMessage(" + paid.purchaseData, paidMessage[0]);
		assertEquals(paid.dataSignature + ")", paidMessage[1]);
		// The delivered signature must verify as SHA1withRSA over the UTF-8 purchase data under
		// the server's public key, so the game can check the purchase by itself.
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(server.publicKey());
		signature.update(paid.purchaseData.getBytes(StandardCharsets.UTF_8));
		assertTrue(signature.verify(Base64.getDecoder().decode(paid.dataSignature)));
		assertEquals(30, game.getNotificationData().getIntExtra("notification_type", 0));

		SdkServer.Purchase answered = server.openPurchase(USER, SKU, context.getPackageName(), "payload-2");
		server.settle(answered.id, SdkServer.Settlement.RESPONDED, "option-2");
		// An empty RECEIVE intent is enough: the receiver makes the SDK sync again and carries no
		// data of its own.
		new GcmBroadcastReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));
		// the paid one is not handled yet, so it comes again with the answered one
		waitFor(() -> unityMessages().size() == 5);
		List<String> messages = unityMessages();
		assertTrue(messages.get(3).startsWith("onIncomingPaidNotificationMessage("));
		assertEquals("onIncomingNotificationMessage()", messages.get(4));
	}

	@Test
	public void aPushWhileUnregisteredSyncsOnTheNextRegister() throws Exception {
		addGoogleAccount(TOKEN);
		// A sync time is recorded and the push arrives before any game activity is registered, and
		// the timed-out settlement is made after the push; the next register must still pick it
		// up.
		NotificationsEngine.recordSyncTime(context);
		new GcmBroadcastReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));
		SdkServer.Purchase timedOut = server.openPurchase(USER, SKU, context.getPackageName(), null);
		server.settle(timedOut.id, SdkServer.Settlement.TIMEOUT, null);

		Robolectric.buildActivity(ZaltatorUnityActivity.class).setup();
		waitFor(() -> unityMessages().contains("onIncomingNotificationMessage()"));
	}
}

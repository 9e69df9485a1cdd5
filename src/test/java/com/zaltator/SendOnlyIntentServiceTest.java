/*
 * Tests SendOnlyIntentService, which sends handle and cancel requests for a purchase to the server
 * with the user's Google token. start builds the service with one intent and delivers a single
 * start command, and the tests then wait for the result on the server or in the log. A token the
 * server refuses is dropped from the AccountManager and the same intent is started again. Without
 * a Google account only an error is logged and nothing is sent.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import standin.SdkServer;

public class SendOnlyIntentServiceTest extends SdkTestBase {

	private SendOnlyIntentService start(Intent intent) {
		// One start command with start id 1; the sending finishes later, so callers wait on the
		// server.
		return Robolectric.buildService(SendOnlyIntentService.class, intent).create().startCommand(0, 1).get();
	}

	@Test
	public void handleAndCancelReachTheServer() throws Exception {
		addGoogleAccount(TOKEN);
		SdkServer.Purchase paid = server.openPurchase(USER, SKU, context.getPackageName(), null);
		server.settle(paid.id, SdkServer.Settlement.CLOSED, null);
		SdkServer.Purchase open = server.openPurchase(USER, SKU, context.getPackageName(), null);

		start(new Intent(SendOnlyIntentService.ACTION_HANDLE).putExtra("purchase_id", paid.id));
		start(new Intent(SendOnlyIntentService.ACTION_CANCEL).putExtra("purchase_id", open.id).putExtra("cancel_reason", "too expensive"));
		waitFor(() -> server.purchase(paid.id).handled && "CANCELLED".equals(server.purchase(open.id).state));
		assertEquals("too expensive", server.purchase(open.id).cancelReason);
	}

	@Test
	public void aRefusedTokenIsDroppedAndTheIntentRunsAgain() {
		Account account = addGoogleAccount(TOKEN);
		// Revoking the token makes the server refuse it, so the cancel cannot go through.
		server.revokeToken(TOKEN);
		SdkServer.Purchase open = server.openPurchase(USER, SKU, context.getPackageName(), null);
		Intent cancel = new Intent(SendOnlyIntentService.ACTION_CANCEL).putExtra("purchase_id", open.id);

		SendOnlyIntentService service = start(cancel);
		// The service starts the very same intent again once the token is dropped; the purchase
		// stays OPEN because the restarted intent is only recorded, never run.
		waitFor(() -> shadowOf(service).peekNextStartedService() != null);
		assertEquals(cancel, shadowOf(service).getNextStartedService());
		assertNull(AccountManager.get(context).peekAuthToken(account,
				ZaltatorAccount.TOKEN_SCOPE_PREFIX + context.getString(R.string.client_id)));
		assertEquals("OPEN", server.purchase(open.id).state);
	}

	@Test
	public void withoutAGoogleAccountNothingIsSent() {
		// No account was added, so building the request fails before any call, as the log line and
		// the empty call list show.
		start(new Intent(SendOnlyIntentService.ACTION_HANDLE).putExtra("purchase_id", "purchase-1"));
		waitFor(() -> ShadowLog.getLogsForTag(MyLog.TAG).stream()
				.anyMatch(item -> item.msg.startsWith("SendOnlyIntentService: Error occurred while building")));
		assertTrue(server.calls().isEmpty());
	}
}

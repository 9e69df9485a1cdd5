/*
 * Tests ZaltatorSDK.getPurchases, which answers a Bundle with a billing response code and parallel
 * lists of SKUs, purchase data and signatures. Only the purchase settled as CLOSED is listed; a
 * responded and an open purchase are left out. Without an account the code is BILLING_UNAVAILABLE
 * with empty lists, and with a token the server does not know it is ERROR.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.FutureTask;

import org.junit.Test;

import standin.SdkServer;

public class PurchasesTest extends SdkTestBase {

	private Bundle getPurchasesOffTheMainThread() throws Exception {
		// The call runs on its own thread while waitFor runs the main looper; task.get() is only
		// reached once the task is done, so it does not block.
		FutureTask<Bundle> task = new FutureTask<Bundle>(() -> ZaltatorSDK.getPurchases(context));
		new Thread(task).start();
		waitFor(task::isDone);
		return task.get();
	}

	@Test
	public void getPurchasesListsThePaidPurchases() throws Exception {
		addGoogleAccount(TOKEN);
		SdkServer.Purchase paid = server.openPurchase(USER, SKU, context.getPackageName(), "payload-1");
		server.settle(paid.id, SdkServer.Settlement.CLOSED, null);
		// The responded purchase and the open one below must not appear in the lists.
		server.settle(server.openPurchase(USER, "gems_500", context.getPackageName(), null).id, SdkServer.Settlement.RESPONDED, "no");
		server.openPurchase(USER, "gems_900", context.getPackageName(), null);

		Bundle purchases = getPurchasesOffTheMainThread();
		assertEquals(ZaltatorSDK.BILLING_RESPONSE_RESULT_OK, purchases.getInt("RESPONSE_CODE"));
		assertEquals(Arrays.asList(SKU), purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
		assertEquals(Arrays.asList(paid.purchaseData), purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST"));
		assertEquals(Arrays.asList(paid.dataSignature), purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST"));
	}

	@Test
	public void getPurchasesAnswersBillingCodesOnFailure() throws Exception {
		Bundle noAccount = getPurchasesOffTheMainThread();
		assertEquals(ZaltatorSDK.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, noAccount.getInt("RESPONSE_CODE"));
		assertEquals(Collections.emptyList(), noAccount.getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));

		addGoogleAccount("token-of-nobody");
		assertEquals(ZaltatorSDK.BILLING_RESPONSE_RESULT_ERROR, getPurchasesOffTheMainThread().getInt("RESPONSE_CODE"));
	}
}

/*
 * Tests the share part of the purchase flow. After purchaseReady the page picks a parent contact,
 * a barter and a selfie, then shares the purchase through Zaltator, by SMS or through another app,
 * and the server records each share. Each test starts a PrimaryActivity flow with an opened
 * purchase for a user who has one parent on the server. The AddressBook provider, once installed,
 * gives that parent's name and photo. addHandlers registers activities for an intent, so tests can
 * vary where the device can share.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.cordova.PluginCalls;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.SdkServer;

public class ShareFlowTest extends SdkTestBase {
	/**
	 * The parent's phone on the server, and the only number AddressBook knows.
	 */
	private static final String MOM_PHONE = "+15550001";

	private Account account;
	private PrimaryActivity flow;
	private PluginCalls page;

	/** The device's address book: one contact, Mom, with a photo. */
	public static final class AddressBook extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// The caller's projection is kept and the single value goes in its first column, so
			// one-column queries are expected: a phone lookup ending in MOM_PHONE gives the name
			// Mom, a Contacts query whose first selection argument is Mom gives the photo URI, and
			// anything else gives an empty cursor.
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.getPath().startsWith("/phone_lookup/") && MOM_PHONE.equals(uri.getLastPathSegment())) {
				cursor.addRow(new Object[] { "Mom" });
			} else if (uri.equals(ContactsContract.Contacts.CONTENT_URI) && "Mom".equals(selectionArgs[0])) {
				cursor.addRow(new Object[] { "content://com.android.contacts/contacts/1/photo" });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Before
	public void startPurchase() {
		// Every test starts with the account, a parent with MOM_PHONE and an opened purchase whose
		// id the flow holds, which the share URL and the shares need.
		account = addGoogleAccount(TOKEN);
		server.addParent(USER, "Mother", MOM_PHONE, "zaltator-mom");
		flow = PurchaseFlowTest.launchPurchase(PurchaseFlowTest.purchaseIntent(context, SKU));
		page = new PluginCalls(flow);
		assertTrue(call("purchaseReady", "[]").ok);
	}

	/**
	 * The parsed result, with the ok flag and the message apart.
	 */
	private PluginCalls.Result call(String action, String args) {
		return page.result(page.exec("ZaltatorWebApp", action, args));
	}

	private SdkServer.Purchase purchase() {
		return server.purchase(flow.purchaseId);
	}

	/**
	 * Registers count activities labelled App 0, App 1 and so on, in packages app0.example and so
	 * on; registrations add up over calls, so two calls of 2 leave four.
	 */
	private void addHandlers(Intent intent, int count) {
		for (int i = 0; i < count; i++) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "app" + i + ".example";
			info.activityInfo.name = "Main";
			info.nonLocalizedLabel = "App " + i;
			shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
		}
	}

	@Test
	public void associatedParentsComeFromTheServerWithTheAddressBooksNameAndPhoto() throws Exception {
		// Without an address book the parent carries only the server's phone and Zaltator id; the
		// name and photo keys are absent, not empty.
		JSONObject parent = new JSONArray(call("getAssociatedParents", "[]").message).getJSONObject(0);
		assertEquals(MOM_PHONE, parent.getString("contactPhone"));
		assertEquals("zaltator-mom", parent.getString("contactZaltatorId"));
		assertTrue(!parent.has("contactName") && !parent.has("contactPhotoUri"));

		// Once the provider is installed under the contacts authority, the name comes from the
		// phone lookup and the photo from the name.
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		parent = new JSONArray(call("getAssociatedParents", "[]").message).getJSONObject(0);
		assertEquals("Mom", parent.getString("contactName"));
		assertEquals("content://com.android.contacts/contacts/1/photo", parent.getString("contactPhotoUri"));

		server.addUser("kid-2", "token-2");
		setToken(account, "token-2");
		// The account now hands out kid-2's token and the cached token is dropped, so the new flow
		// logs in as kid-2, who has no parents, and the list is empty.
		ZaltatorAccount.getCurrentInstance().invalidateToken();
		flow = PurchaseFlowTest.launchPurchase(PurchaseFlowTest.purchaseIntent(context, SKU));
		page = new PluginCalls(flow);
		call("purchaseReady", "[]");
		assertEquals("[]", call("getAssociatedParents", "[]").message);
	}

	@Test
	public void theChosenContactBarterAndSelfieAreKept() throws Exception {
		// Before any choice the getter answers 5, and selectedContact answers 5 for a type 3
		// contact and for a contact without an identifier.
		assertEquals("5", call("getSelectedContact", "[]").message);
		assertEquals("5", call("selectedContact", "[{\"type\":3,\"contactName\":\"Mom\",\"identifier\":\"x\"}]").message);
		assertEquals("5", call("selectedContact", "[{\"type\":1,\"contactName\":\"Mom\"}]").message);
		assertTrue(call("selectedContact", "[{\"type\":1,\"contactName\":\"Mom\",\"identifier\":\"mom@example.com\"}]").ok);
		// An email contact is kept as type, identifier and name; the uri appears only for the
		// phone contact below, which replaces it.
		assertEquals("{\"type\":1,\"identifier\":\"mom@example.com\",\"name\":\"Mom\"}", call("getSelectedContact", "[]").message);
		assertTrue(call("selectedContact", "[{\"type\":2,\"contactName\":\"Dad\",\"identifier\":\"+15550002\",\"uri\":\"content://c/2\"}]").ok);
		JSONObject dad = new JSONObject(call("getSelectedContact", "[]").message);
		assertEquals("2 +15550002 Dad content://c/2", dad.get("type") + " " + dad.get("identifier") + " " + dad.get("name") + " " + dad.get("uri"));

		// getSelectedBarterId also answers 5 until choseBarter stores an id.
		assertEquals("5", call("getSelectedBarterId", "[]").message);
		assertTrue(call("choseBarter", "[{\"barterId\":\"wash-the-car\"}]").ok);
		assertEquals("wash-the-car", call("getSelectedBarterId", "[]").message);

		File picture = new File(context.getCacheDir(), "camera.png");
		// A 200 by 100 PNG written as the camera picture.
		Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
		assertEquals("5", call("getSelfieUri", "[]").message);
		// Without height the selfie is refused with 5; with it the kept selfie is 50 by 60, the
		// requested width and height.
		assertEquals("5", call("tookSelfie", "[{\"selfieUri\":\"" + Uri.fromFile(picture) + "\",\"x\":10,\"y\":20,\"width\":50}]").message);
		assertTrue(call("tookSelfie", "[{\"selfieUri\":\"" + Uri.fromFile(picture) + "\",\"x\":10,\"y\":20,\"width\":50,\"height\":60}]").ok);
		Bitmap selfie = BitmapFactory.decodeFile(Uri.parse(call("getSelfieUri", "[]").message).getPath());
		assertEquals(50, selfie.getWidth());
		assertEquals(60, selfie.getHeight());
	}

	@Test
	public void sharingAppsAndAddressesAnswerThePage() throws Exception {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
		addHandlers(share, 1);
		// The icon file is created beforehand under the package's name, and the app's iconUri ends
		// with that path.
		new File(Utils.getStorageDir(context), "app0.example.png").createNewFile();
		JSONObject app = new JSONArray(call("getSharingApps", "[]").message).getJSONObject(0);
		assertEquals("App 0", app.getString("label"));
		assertEquals("app0.example", app.getString("packageName"));
		assertTrue(app.getString("iconUri").endsWith("/app0.example.png"));

		// The share URL is the server URL plus /share/ and the purchase id, and the screenshot is
		// the screen.jpg path in the storage dir.
		assertEquals(server.url() + "/share/" + flow.purchaseId, call("getShareUrl", "[]").message);
		assertEquals(new File(Utils.getStorageDir(context), "screen.jpg").toString(), call("getScreenshotUri", "[]").message);
	}

	@Test
	public void shareToAnEmailContactGoesThroughZaltatorAndUploadsTheSelfie() throws Exception {
		// Sharing to a contact before one is chosen answers 5.
		assertEquals("5", call("share", "[{\"sendToContact\":true}]").message);
		call("selectedContact", "[{\"type\":1,\"contactName\":\"Mom\",\"identifier\":\"mom@example.com\"}]");
		File picture = new File(context.getCacheDir(), "camera.png");
		Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
		call("tookSelfie", "[{\"selfieUri\":\"" + Uri.fromFile(picture) + "\",\"x\":0,\"y\":0,\"width\":40,\"height\":40}]");

		// With a contact and a selfie set, the share goes through Zaltator and sends the email
		// contact with type zaltator.
		assertTrue(call("share", "[{\"sendToContact\":true}]").ok);
		JsonObject shared = purchase().shares.get(0);
		assertEquals("sharePurchaseViaZaltator", shared.get("via").getAsString());
		assertEquals("{\"display_name\":\"Mom\",\"type\":\"zaltator\",\"identifier\":\"mom@example.com\"}",
				shared.get("contact_object").toString());

		// The selfie upload is handed to SendOnlyIntentService as a service intent; running it
		// sends the file, and the server then holds the same number of bytes.
		Intent upload = shadowOf(flow).getNextStartedService();
		assertEquals(SendOnlyIntentService.ACTION_UPLOAD, upload.getAction());
		Robolectric.buildService(SendOnlyIntentService.class, upload).create().startCommand(0, 1);
		waitFor(() -> purchase().selfie != null);
		assertEquals(new File(Uri.parse(flow.getSelfieUri()).getPath()).length(), purchase().selfie.length);
	}

	@Test
	public void shareToAPhoneContactSendsAnSmsThenTellsTheServer() {
		call("selectedContact", "[{\"type\":2,\"contactName\":\"Dad\",\"identifier\":\"+15550002\"}]");
		// exec starts the share without waiting for its result, because the SMS activity must
		// return first; until then the server has no share.
		String share = page.exec("ZaltatorWebApp", "share", "[{\"sendToContact\":true}]");
		ShadowActivity.IntentForResult sms = shadowOf(flow).getNextStartedActivityForResult();
		assertEquals("+15550002", sms.intent.getStringExtra("address"));
		assertEquals(flow.shareText, sms.intent.getStringExtra("sms_body"));
		assertTrue(purchase().shares.isEmpty());

		// Even a cancelled SMS result completes the share, which the server records as via a third
		// party with the phone contact.
		shadowOf(flow).receiveResult(sms.intent, Activity.RESULT_CANCELED, null);
		assertTrue(page.result(share).ok);
		JsonObject shared = purchase().shares.get(0);
		assertEquals("sharedPurchaseVia3rdParty", shared.get("via").getAsString());
		assertEquals("{\"display_name\":\"Dad\",\"type\":\"phone\",\"identifier\":\"+15550002\"}", shared.get("contact_object").toString());
	}

	@Test
	public void shareNotToAContactWaitsForThePurchaseThenTellsTheServer() {
		// Without a contact the share names the chosen app and sends a phone contact with an empty
		// name and identifier.
		assertTrue(call("share", "[{\"sendToContact\":false,\"packageName\":\"com.example.chat\"}]").ok);
		JsonObject shared = purchase().shares.get(0);
		assertEquals("sharedPurchaseVia3rdParty", shared.get("via").getAsString());
		assertEquals("com.example.chat", shared.get("shared_3rd_party_app").getAsString());
		assertEquals("{\"display_name\":\"\",\"type\":\"phone\",\"identifier\":\"\"}", shared.get("contact_object").toString());
	}

	@Test
	public void aRefusedTokenIsDroppedAndTheShareRetried() {
		call("selectedContact", "[{\"type\":1,\"contactName\":\"Mom\",\"identifier\":\"mom@example.com\"}]");
		server.revokeToken(TOKEN);
		// The share is started, then the loop spins until the server has seen the refused call, so
		// the new token is set only after the first attempt failed.
		String share = page.exec("ZaltatorWebApp", "share", "[{\"sendToContact\":true}]");
		long end = System.currentTimeMillis() + 10000;
		while (!server.calls().contains("/sdk/sharePurchaseViaZaltator") && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		// the account hands out a fresh token once the refused one is dropped
		server.addUser(USER, "token-2");
		setToken(account, "token-2");

		// The retried share succeeds with the new token, and the server holds exactly one share.
		assertTrue(page.result(share).ok);
		assertEquals(1, purchase().shares.size());
	}

	@Test
	public void theSmsIntentFallsBackToAPlainViewWithoutHandlersOrWithMoreThanThree() {
		call("selectedContact", "[{\"type\":2,\"contactName\":\"Dad\",\"identifier\":\"+15550002\"}]");
		Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+15550002"));
		// With no handler the SMS intent is a plain VIEW of sms:, with two handlers it stays
		// SENDTO of smsto:, and with four it is VIEW of sms: again.
		String[] expected = { "sms:+15550002", "smsto:+15550002", "sms:+15550002" };
		for (int i = 0; i < expected.length; i++) {
			// no handler, then two, then four
			addHandlers(sendTo, i == 0 ? 0 : 2);
			page.exec("ZaltatorWebApp", "share", "[{\"sendToContact\":true}]");
			// Each share starts a new SMS activity, which is read in order.
			Intent sms = shadowOf(flow).getNextStartedActivityForResult().intent;
			assertEquals(expected[i], sms.getDataString());
			assertEquals(i == 1 ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, sms.getAction());
		}
	}
}

/*
 * Calls the ZaltatorDynamicLibraryWebApp plugin through PluginCalls, using exec and then result on
 * an activity's page. It checks the device metadata answer in the dynamic library's own activity,
 * and the refusal code 6 when the same plugin is reached from PrimaryActivity.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.apache.cordova.PluginCalls;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DynamicPluginTest extends SdkTestBase {

	@Test
	public void getDeviceMetadataDescribesTheDeviceAndApp() throws Exception {
		PluginCalls page = new PluginCalls(Robolectric.buildActivity(ZaltatorDynamicLibraryActivity.class).setup().get());
		PluginCalls.Result result = page.result(page.exec("ZaltatorDynamicLibraryWebApp", "getDeviceMetadata", "[]"));
		assertTrue(result.ok);
		JSONObject metadata = new JSONObject(result.message);
		// The expected values describe the test application. The metadata carries no sku key in
		// this call.
		assertEquals("com.prinenor.helihell", metadata.getString("package_name"));
		assertEquals("1.0", metadata.getString("app_version"));
		assertFalse(metadata.has("sku"));
	}

	@Test
	public void actionsOutsideTheDynamicLibraryActivityAnswerError6() {
		// The screen is given a notification type extra so that it opens as a notification page
		// rather than a purchase.
		Intent promo = new Intent(context, PrimaryActivity.class).putExtra("notification_type", 31);
		PluginCalls page = new PluginCalls(Robolectric.buildActivity(PrimaryActivity.class, promo).setup().get());
		for (String action : new String[] { "getDeviceMetadata", "listenForEvents" }) {
			PluginCalls.Result result = page.result(page.exec("ZaltatorDynamicLibraryWebApp", action, "[]"));
			assertFalse(result.ok);
			assertEquals("6", result.message);
		}
		// grantSku receives a well-formed argument, so the code 6 comes from the host activity and
		// not from bad input.
		PluginCalls.Result grant = page.result(page.exec("ZaltatorDynamicLibraryWebApp", "grantSku", "[{\"skuOfProductToGrant\":\"x\"}]"));
		assertEquals("6", grant.message);
	}
}

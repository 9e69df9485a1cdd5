package com.zaltator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.SdkServer;

/**
 * Each test gets a fresh SDK (its singletons dropped), a fresh server stand-in that the SDK's
 * requests reach, and a user "kid-1" whose Google token the server knows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	static final String USER = "kid-1";
	static final String TOKEN = "token-1";
	static final String SKU = "gems_100";

	SdkServer server;
	Context context;

	@Before
	public void setUpSdk() throws Exception {
		server = SdkServer.start();
		server.addUser(USER, TOKEN);
		server.addProduct(SKU, "100 gems", "A bag of gems", "$0.99");
		System.setProperty(Communicator.SERVER_PROPERTY, server.url());
		// Singletons outlive a test in one JVM, so each is dropped by nulling its static field.
		// The field is named either instance or mInstance.
		for (Class<?> type : new Class<?>[] { NotificationsEngine.class, ZaltatorManager.class, ZaltatorAccount.class,
				ZaltatorEventManager.class, LocalBroadcastManager.class }) {
			for (String name : new String[] { "instance", "mInstance" }) {
				try {
					Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					field.set(null, null);
				} catch (NoSuchFieldException e) {
					// the other name
				}
			}
		}
		// This clears the activity Unity messages go to, so no test inherits the previous test's
		// game.
		UnityPlayer.currentActivity = null;
		context = RuntimeEnvironment.getApplication();
		// unityMessages() reads Unity's messages from the log, so it must start empty.
		ShadowLog.clear();
	}

	@After
	public void tearDownServer() {
		server.stop();
	}

	/** The device's Google account, with the token the server knows for the user. */
	Account addGoogleAccount(String token) {
		AccountManager accountManager = AccountManager.get(context);
		Account account = new Account("kid@example.com", ZaltatorAccount.ACCOUNT_TYPE);
		shadowOf(accountManager).addAccount(account);
		setToken(account, token);
		return account;
	}

	void setToken(Account account, String token) {
		// The token is stored under the scope prefix plus the app's client id, the same key the
		// refused-token tests expect to be cleared.
		AccountManager.get(context).setAuthToken(account,
				ZaltatorAccount.TOKEN_SCOPE_PREFIX + context.getString(R.string.client_id), token);
	}

	/** The messages Unity received, each as "method(text)". */
	static List<String> unityMessages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			// Only INFO entries count. Cutting the "ZaltatorAndroidObject." prefix leaves e.g.
			// "onRegisteredMessage()".
			if (item.type == Log.INFO) {
				messages.add(item.msg.substring("ZaltatorAndroidObject.".length()));
			}
		}
		return messages;
	}

	/** Runs the main looper (its clock too) until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// The ten second limit is wall-clock time, not looper time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("condition not met in time");
			}
			// Each round moves the looper clock 20 ms so delayed posts run, then sleeps 5 ms so
			// background threads can progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}

/*
 * Follows a Unity host activity through setup, pause and recreate. It checks that the SDK is
 * initialised, that the Unity side receives register messages in order, and that a notification
 * given to the listener is still there for the new activity instance.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.zaltator.unity.activities.ZaltatorUnityActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LifecycleTest extends SdkTestBase {

	@Test
	public void startRegistersPauseUnregistersAndTheNotificationSurvivesRecreation() {
		ActivityController<ZaltatorUnityActivity> controller = Robolectric.buildActivity(ZaltatorUnityActivity.class).setup();
		// setup runs the create-to-resume steps, so by now the activity has called init and the
		// manager is up.
		assertFalse(ZaltatorManager.getInstance().isDown());
		assertSame(controller.get(), UnityPlayer.currentActivity);
		// the engine's first state change (from none to unregistered) is announced as well
		assertEquals(Arrays.asList("onUnregisteredMessage()", "onRegisteredMessage()"), unityMessages());

		controller.pause();
		// The message list accumulates: pausing appends one unregistered message after the two
		// from startup.
		assertEquals(Arrays.asList("onUnregisteredMessage()", "onRegisteredMessage()", "onUnregisteredMessage()"), unityMessages());

		ZaltatorManager.getInstance().getListener().onIncomingNotification(new Intent().putExtra("notification_type", 31));
		// The notification arrives through the listener before recreate, and the recreated
		// activity must still return it.
		controller.recreate();
		assertEquals(31, controller.get().getNotificationData().getIntExtra("notification_type", 0));
	}
}

/*
 * Each test posts through NotificationGenerator with an activity as the context. It then reads the
 * posted notification back by id from Robolectric's shadow notification manager. Finally it fires
 * the notification's content or action PendingIntents to check what they cancel and start.
 */
package com.prirovia.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** Calls the library as a Unity game does, with its own activity as the context. */
@RunWith(RobolectricTestRunner.class)
public class NotificationGeneratorTest {
    /**
     * Passed to every action notification; the confirm test compares the opened intent's data
     * against it.
     */
    private static final String URL = "http://example.com/offer";

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and its own
     * view of the notification manager.
     */
    private final Activity unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    /**
     * Shadows the same manager the library gets from the activity; getNotification(id) returns
     * null once that id is cancelled.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) unity.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * The title and text carry the id, for example post(2) gives "Title 2" and "Text 2", so
     * notifications posted in one test can be told apart.
     */
    private void post(int id) {
        NotificationGenerator.generateNotification(unity, id, "Title " + id, "Text " + id, URL, "Confirm", "Decline");
    }

    /**
     * Action indexes follow the order TestActivityTest asserts: 0 is Decline and 1 is Confirm.
     */
    private void tap(int id, int action) throws Exception {
        notifications.getNotification(id).actions[action].actionIntent.send();
        // Idling the main looper runs whatever the send queued before the caller asserts on
        // cancellation or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void simpleNotificationOpensUnityActivityOnTap() throws Exception {
        // This four-argument overload adds no actions, so only the content intent is tested.
        NotificationGenerator.generateNotification(unity, 7, "Ride ready", "Your coaster awaits");
        Notification notification = notifications.getNotification(7);
        assertEquals("Ride ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your coaster awaits", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
        // FLAG_AUTO_CANCEL is what removes the notification when its body is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // The started intent is recorded rather than launched, and it is read back to check that
        // it names UnityPlayerActivity.
        notification.contentIntent.send();
        Intent started = shadowOf(unity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void declineCancelsOnlyItsOwnNotification() throws Exception {
        post(1);
        post(2);
        // Declining 1 while 2 is still posted shows the cancel uses the tapped notification's own
        // id rather than clearing all.
        tap(1, 0);
        assertNull(notifications.getNotification(1));
        assertNotNull(notifications.getNotification(2));
    }

    @Test
    public void confirmCancelsNotificationAndOpensUrl() throws Exception {
        post(3);
        tap(3, 1);
        assertNull(notifications.getNotification(3));
        Intent view = shadowOf(unity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(URL), view.getData());
        // The test requires FLAG_ACTIVITY_NEW_TASK on the browse intent as well as its action and
        // data.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

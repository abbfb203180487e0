/*
 * Builds a fresh TestActivity before every test and drives its real views: the toolbar bound as
 * the support action bar, the floating button's snackbar, and the generate button's notification.
 * It checks each result through Robolectric shadows.
 */
package com.prirovia.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private TestActivity activity;

    @Before
    public void openScreen() {
        // setup() runs through resume and visible, so isShown() can be true for the views checked
        // below.
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void screenShowsToolbarAsActionBarWithButtonAndFab() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        // Setting the title through the support action bar and reading it from the toolbar fails
        // unless the toolbar is the activity's action bar.
        activity.getSupportActionBar().setTitle("Through the action bar");
        assertEquals("Through the action bar", toolbar.getTitle().toString());
        assertTrue(activity.findViewById(R.id.generate_notif_button).isShown());
        assertTrue(activity.findViewById(R.id.fab).isShown());
    }

    @Test
    public void fabShowsSnackbar() {
        activity.findViewById(R.id.fab).performClick();
        // The snackbar appears through work on the main looper, so the looper is idled before its
        // text view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text view id belongs to the design support library's R, not the app's.
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Replace with your own action", text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void generateButtonPostsTestNotificationWithActions() {
        // performClick runs the listener on this thread, so the posted notification is checked
        // without idling.
        activity.findViewById(R.id.generate_notif_button).performClick();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A count of exactly 1 shows that one click posts one notification.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Test notification", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("This is test notification which is come from tap the button.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Decline comes first and Confirm second; the action indexes in NotificationGeneratorTest
        // rely on this order.
        assertEquals("Decline", notification.actions[0].title.toString());
        assertEquals("Confirm", notification.actions[1].title.toString());
    }
}

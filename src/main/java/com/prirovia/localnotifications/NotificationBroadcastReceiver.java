package com.prirovia.localnotifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * NotificationBroadcastReceiver is a {@link android.content.BroadcastReceiver} dedicated to receive broadcast
 * of intent related to notification. This BroadcastReceiver will receive 2 actions, the first one is defined by
 * {@link NotificationBroadcastReceiver#CANCEL_ACTION} and the second is defined by
 * {@link NotificationBroadcastReceiver#OPEN_URL_ACTION}.
 *
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * The intent extra that specify which notification is receiving the action
     */
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";

    public static final String EXTRA_URL = "url";

    /**
     * Intent action that fire notification cancellation
     */
    public static final String CANCEL_ACTION = "com.prirovia.localnotifications.CANCEL_ACTION";
    /**
     * Intent action that cancels the notification and opens its URL
     */
    public static final String OPEN_URL_ACTION = "com.prirovia.localnotifications.OPEN_URL_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Id defaults to 0 when the extra is absent; getExtras() is dereferenced directly, so an
        // intent with no extras at all throws here.
        int id = intent.getExtras().getInt(EXTRA_NOTIFICATION_ID, 0);
        String action = intent.getAction();
        if (action.equals(CANCEL_ACTION)) {
            cancelNotification(context, id);
        } else if (action.equals(OPEN_URL_ACTION)) {
            // The notification is cancelled before the URL is opened, so it is gone even if
            // starting the viewer fails.
            cancelNotification(context, id);
            String url = intent.getExtras().getString(EXTRA_URL);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A receiver context has no task of its own, so starting an activity from it needs
            // NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    private void cancelNotification(Context context, int notifId) {
        NotificationManager nMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(notifId);
    }
}

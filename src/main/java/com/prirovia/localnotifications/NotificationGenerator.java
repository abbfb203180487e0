package com.prirovia.localnotifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;

/**
 * NotificationGenerator is a helper class to generate notification based on given value.
 *
 */
public class NotificationGenerator {
    /**
     * Create new notification from particular {@link android.content.Context}.
     * The notification will contain, title and subtitle which provided by given parameter.
     *
     *
     * @param context       Context of running activity
     * @param notificationId  notification id
     * @param title         notification title
     * @param subtitle      notification subtitle
     */
    public static void generateNotification(Context context, int notificationId, String title, String subtitle) {
        // create notification builder
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context);

        //Set id of the icon
        Resources res = context.getResources();
        // Resolved by name at runtime so the library works in any host package; returns 0 if the
        // host has no drawable named app_icon.
        int id = res.getIdentifier("app_icon", "drawable",  context.getPackageName());
        builder.setSmallIcon(id)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setDefaults(0);


        // Looks up the Unity activity by name, preferring UnityPlayerNativeActivity and falling
        // back to UnityPlayerActivity; if neither exists, cls stays null and the notification has
        // no tap action.
        Class<?> cls = null;
        try {
            //Creating Intent for launching UnityPlayerNativeActivity
            cls = Class.forName("com.unity3d.player.UnityPlayerNativeActivity");
        } catch (ClassNotFoundException exceptionNativeActivity) {
            try {
                //Creating Intent for launching UnityPlayerActivity
                cls = Class.forName("com.unity3d.player.UnityPlayerActivity");
            } catch (ClassNotFoundException exceptionActivity) {
                exceptionActivity.printStackTrace();
            }
            exceptionNativeActivity.printStackTrace();
        }

        if (cls != null) {
            //Creating Intent
            Intent resultIntent = new Intent(context, cls);

            // Request code 0 is shared by every notification, so all content intents map to one
            // PendingIntent and FLAG_UPDATE_CURRENT overwrites it each time.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            //Assigning intent to notification
            builder.setContentIntent(resultPendingIntent);
            // Auto-cancel is set only when a content intent exists, since without one a tap does
            // nothing to dismiss.
            builder.setAutoCancel(true);
        }

        // fetch notification manager and send notification
        NotificationManager nMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id already shown replaces that notification instead of adding a new one.
        nMgr.notify(notificationId, builder.build());
    }

    /**
     * Create new notification from particular {@link android.content.Context}.
     * The notification will contain, title and subtitle which provided by given parameter.
     * Additionally there will be a button that could be used by user for open particular
     * URL.
     *
     *
     * @param context       Context of running activity
     * @param notificationId  notification id
     * @param title         notification title
     * @param subtitle      notification subtitle
     * @param url           URL that will be opened by user.
     * @param confirmActionName  Name of the confirm action button.
     * @param declineActionName Name of the cancel action button.
     */
    public static void generateNotification(Context context, int notificationId, String title, String subtitle, String url, String confirmActionName, String declineActionName) {
        // create notification builder
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context);

        //Set id of the icon
        Resources res = context.getResources();
        int id = res.getIdentifier("app_icon", "drawable",  context.getPackageName());
        // Unlike the four-argument variant, auto-cancel is set even when no content intent is
        // found.
        builder.setSmallIcon(id)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setAutoCancel(true)
                .setDefaults(0);


        Class<?> cls = null;
        try {
            //Creating Intent for launching UnityPlayerNativeActivity
            cls = Class.forName("com.unity3d.player.UnityPlayerNativeActivity");
        } catch (ClassNotFoundException exceptionNativeActivity) {
            try {
                //Creating Intent for launching UnityPlayerActivity
                cls = Class.forName("com.unity3d.player.UnityPlayerActivity");
            } catch (ClassNotFoundException exceptionActivity) {
                exceptionActivity.printStackTrace();
            }
            exceptionNativeActivity.printStackTrace();
        }

        if (cls != null) {
            //Creating Intent
            Intent resultIntent = new Intent(context, cls);

            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            //Assigning intent to notification
            builder.setContentIntent(resultPendingIntent);
        }

        // per-notification request code keeps each notification's extras apart
        Intent intent = new Intent(NotificationBroadcastReceiver.CANCEL_ACTION);
        intent.putExtra(NotificationBroadcastReceiver.EXTRA_NOTIFICATION_ID, notificationId);
        // Request code is the notification id, so each notification keeps its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces extras only when the same id is reused.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(0, declineActionName, cancelPendingIntent);

        // setup open action intent
        Intent openUrlIntent = new Intent(NotificationBroadcastReceiver.OPEN_URL_ACTION);
        openUrlIntent.putExtra(NotificationBroadcastReceiver.EXTRA_NOTIFICATION_ID, notificationId);
        openUrlIntent.putExtra(NotificationBroadcastReceiver.EXTRA_URL, url);
        // Same request code as the decline intent but a different action, so the two
        // PendingIntents stay distinct while sharing the notification id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, openUrlIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(0, confirmActionName, pendingIntent);

        // fetch notification manager and send notification
        NotificationManager nMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.notify(notificationId, builder.build());
    }
}

/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Builds the player's notification, which opens the given screen. */
public class XmNotificationCreater {
    public static final String CHANNEL_ID = "xmly_player";
    private static final XmNotificationCreater INSTANCE = new XmNotificationCreater();

    public static XmNotificationCreater getInstanse(Context context) {
        return INSTANCE;
    }

    public Notification initNotification(Context context, Class<?> activityClass) {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, activityClass), PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentIntent(intent)
                .setOngoing(true)
                .build();
    }
}

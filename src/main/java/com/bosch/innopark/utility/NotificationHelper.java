/*
 * Posts a system notification from a title and a description, using the application context so no
 * Activity is needed. On API 26 and later it first registers the channel that the notification is
 * posted to. Title and description are logged only in debug builds through LogUtils.
 */
package com.bosch.innopark.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bosch.innopark.ParkZeusApplication;
import com.bosch.innopark.R;

public class NotificationHelper {

    private static final String TAG = "g";

    public static void showNotification(String notificationTitle, String notificationDescription) {
        LogUtils.debug(TAG, "notificationTitle: " + notificationTitle);
        LogUtils.debug(TAG, "notificationDescription: " + notificationDescription);
        NotificationManager notificationManager = (NotificationManager) ParkZeusApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification uses this one channel id; creating a channel with an id that already
        // exists does not add a second channel.
        String id = "geoFenceNotifyChannel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = ParkZeusApplication.getAppContext().getString(R.string.notification_channel_name);
            String description = ParkZeusApplication.getAppContext().getString(R.string.notification_channel_description);
            // Default importance on the channel matches PRIORITY_DEFAULT below, which governs
            // devices that predate channels.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            notificationChannel.setDescription(description);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = new NotificationCompat.Builder(ParkZeusApplication.getAppContext(), id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationTitle)
                .setContentText(notificationDescription)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .build();
        if (notificationManager != null) {
            // A fixed id of 0 makes each new notification replace the one still shown instead of
            // stacking.
            notificationManager.notify(0, notification);
        }
    }
}

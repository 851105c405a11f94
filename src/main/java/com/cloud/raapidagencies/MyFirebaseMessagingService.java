/*
 * Receives FCM messages and turns each one's data payload into a single system notification that
 * opens MainActivity when tapped.
 */
package com.cloud.raapidagencies;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

// Shows a notification built from the "title" and "text" data of each received message
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        try {
            // Only the data map is read. A missing title or text key passes null to
            // showNotification, and any exception is swallowed so one bad message does not crash
            // the service.
            String aTitle = (String) remoteMessage.getData().get("title");
            String aBody = (String) remoteMessage.getData().get("text");
            showNotification(aTitle, aBody);
        } catch (Exception ignored) {
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. With request code 0
        // and the same intent each time, all notifications share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Uri mySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This channel id must match the channel created below; on Android 8 and later, a
        // notification naming a missing channel is not shown.
        androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(this, "Notification");
        notificationBuilder.setSmallIcon(R.drawable.nicon);
        notificationBuilder.setColor(getResources().getColor(R.color.colorRed));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        // The notification stays in the shade after the user taps it.
        notificationBuilder.setAutoCancel(false);
        // PRIORITY_MAX only affects Android 7.1 and older; from 8.0 on, the channel's
        // IMPORTANCE_DEFAULT decides.
        notificationBuilder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX); // max priority
        notificationBuilder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle());
        notificationBuilder.setSound(mySound);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel with the same id leaves it in place, so this can run
            // for every message.
            notificationManager.createNotificationChannel(new NotificationChannel("Notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 999 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(999, notificationBuilder.build());
    }
}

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
    public final void c(b6.t_2 remoteMessage) {
        try {
            String aTitle = (String) ((q.e_2) remoteMessage.a()).get("title");
            String aBody = (String) ((q.e_2) remoteMessage.a()).get("text");
            showNotification(aTitle, aBody);
        } catch (Exception ignored) {
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. CLEAR_TOP closes
        // screens above MainActivity when it is already in the task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Uri mySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id "Notification" must match the channel created below.
        c0.t_2 notificationBuilder = new c0.t_2(this, "Notification");
        notificationBuilder.s.icon = R.drawable.nicon;
        notificationBuilder.o = getResources().getColor(R.color.colorRed);
        notificationBuilder.e = c0.t_2.b(title);
        notificationBuilder.f = c0.t_2.b(message);
        notificationBuilder.c(false);
        notificationBuilder.j = 2; // max priority
        notificationBuilder.e(new c0.r_2());
        Notification notification = notificationBuilder.s;
        notification.sound = mySound;
        notification.audioStreamType = -1;
        notification.audioAttributes = c0.s_2.a(c0.s_2.e(c0.s_2.c(c0.s_2.b(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
        notificationBuilder.g = pendingIntent;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same id changes nothing, so doing
            // this on every message is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel("Notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 999 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(999, notificationBuilder.a());
    }
}

package com.ps.godana.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.ps.godana.activity.MainActivity;
import com.survive.rupiahkilat.R;

import java.nio.charset.Charset;

/**
 * Receives the push messages and shows each as a notification (title: the app name, text: the
 * message) that opens the main screen.
 */
public class DemoIntentService extends GTIntentService {

    private static final String CHANNEL_ID = "push";
    private static int notificationId;

    @Override
    public void onReceiveMessageData(Context context, byte[] payload) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String text = new String(payload, Charset.forName("UTF-8"));
        manager.notify(++notificationId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}

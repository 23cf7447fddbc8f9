/*
 * Turns an incoming push message into a system notification that opens DirectSplashActivity when
 * tapped. The override c reads the parsed title and body and builds a PendingIntent through the
 * appContext of the shared GlobalApplication instance. It then assembles a high-priority big-text
 * notification with the default sound, vibration and an optional large icon. On Android O and
 * later it registers the channel before posting, because there the builder's channel id must name
 * an existing channel.
 */
package com.privotra.photoeditor.remover.base;

import androidx.core.app.NotificationCompat;

import androidx.core.app.NotificationCompat.BigTextStyle;

import app.splash.BundleParcelable;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.ads.kL;
import com.privotra.photoeditor.remover.screen.DirectSplashActivity;

import java.util.concurrent.ThreadLocalRandom;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService<BundleParcelable> {
    // Shows the message's notification payload as a system notification
    @Override
    public final void c(BundleParcelable remoteMessage) {
        // Nothing is shown when the parsed payload or its body is missing, but a null title still
        // goes through.
        if (remoteMessage.getParsed() != null) {
            String notificationTitle = remoteMessage.getParsed().title;
            String notificationBody = remoteMessage.getParsed().body;
            if (remoteMessage.getParsed().body != null) {

                // The value is drawn from 1 to 1000 inclusive and serves as both the PendingIntent
                // request code and the notification id, so two messages that both draw 42 share
                // one slot and the later one replaces the earlier.
                int m = ThreadLocalRandom.current().nextInt(1, 1000 + 1);

                Intent intent = new Intent(this, DirectSplashActivity.class);
                // NEW_TASK is needed because the activity is started from outside any activity,
                // and CLEAR_TOP drops the activities above an existing DirectSplashActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // If the application has not published its instance yet, one is constructed under
                // the shared lock so that appContext can be read.
                kL instanceLock = GlobalApplication.instanceLock;
                GlobalApplication application = GlobalApplication.instance;
                if (application == null) {
                    synchronized (instanceLock) {
                        application = new GlobalApplication();
                        GlobalApplication.instance = application;
                    }
                }
                // Android S and later reject a PendingIntent without a mutability flag, so
                // FLAG_IMMUTABLE is passed there.
                PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                        PendingIntent.getActivity(application.appContext, m, intent, PendingIntent.FLAG_IMMUTABLE) :
                        PendingIntent.getActivity(application.appContext, m, intent, PendingIntent.FLAG_UPDATE_CURRENT, new Bundle());

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // decodeResource can return null, which the check before setLargeIcon handles.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), 2131755009);
                // This channel id must equal the one created below, or the notification has no
                // channel on O and later.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(2131951850));
                notificationBuilder.setSmallIcon(2131231430);
                BigTextStyle notificationStyle = new BigTextStyle();
                notificationStyle.bigText(notificationBody);
                notificationBuilder.setStyle(notificationStyle);
                notificationBuilder.setContentTitle(notificationTitle);
                notificationBuilder.setContentText(notificationBody);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(soundUri);
                notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // Android reads this pattern as a 500 ms wait, then vibrate, pause, vibrate, pause
                // at 500 ms each.
                notificationBuilder.setVibrate(new long[]{500, 500, 500, 500, 500});
                // Priority applies below O; from O on the channel importance decides instead.
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setContentIntent(pendingIntent);

                if (bitmap != null) {
                    notificationBuilder.setLargeIcon(bitmap);
                }

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = getString(2131951850);
                String channelName = getString(2131951708);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setLightColor(Color.GREEN);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationManager.notify(m, notificationBuilder.build());
            }
        }
    }
}

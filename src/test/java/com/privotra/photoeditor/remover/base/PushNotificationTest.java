/*
 * Feeds a Firebase receive intent straight into the app's FirebaseMessagingService under
 * Robolectric and reads back what the shadowed NotificationManager recorded. deliver builds the
 * message, starts the service once and returns every notification posted so far. The two tests
 * compare a titled message that has a body with one that has only a title.
 */
package com.privotra.photoeditor.remover.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.privotra.photoeditor.remover.screen.DirectSplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Firebase message delivered to the app's messaging service becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Builds the message as extras on an intent carrying the Firebase receive action, so no
     * network or Firebase backend is involved; a null body leaves the body extra out entirely.
     */
    private static List<Notification> deliver(String title, String body) {
        Intent message = new Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION_RECEIVE);
        message.putExtra("gcm.n.e", "1");
        message.putExtra("gcm.n.title", title);
        if (body != null) {
            message.putExtra("gcm.n.body", body);
        }
        // create() followed by startCommand with flags 0 and start id 1 hands the intent to the
        // service as one started command.
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification the shadow manager has recorded in this test's application,
        // so a size of 1 means exactly one post.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void messageIsShownAndOpensTheSplash() {
        List<Notification> shown = deliver("New frames", "Ten new magic frames are in");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New frames", shadowOf(notification).getContentTitle().toString());
        assertEquals("Ten new magic frames are in", shadowOf(notification).getContentText().toString());
        // FLAG_AUTO_CANCEL being set means tapping the notification also dismisses it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent recovers the Intent wrapped inside the PendingIntent, which the platform
        // otherwise keeps opaque.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DirectSplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void messageWithoutBodyShowsNothing() {
        // An empty list shows that a title alone is not enough for the service to post anything.
        assertEquals(0, deliver("Only a title", null).size());
    }
}

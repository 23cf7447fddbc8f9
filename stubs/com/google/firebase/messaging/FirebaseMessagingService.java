// Stand-in for Firebase Cloud Messaging com.google.firebase.messaging.FirebaseMessagingService.
// There is no FCM connection: the service can be created and bound, and a message delivered to it
// (an intent with action com.google.android.c2dm.intent.RECEIVE whose extras are the message data,
// e.g. from a test or `adb shell am startservice`) is wrapped as the app's RemoteMessage type M
// (built with its Bundle constructor) and handed to c(message) = onMessageReceived.
// c2(token) = onNewToken is never called, since there is no token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class FirebaseMessagingService<M> extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String TAG = "FirebaseMessaging";

    /** onMessageReceived(remoteMessage). */
    public void c(M remoteMessage) {
    }

    /** onNewToken(token). */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            M message = wrap(extras);
            if (message != null) {
                c(message);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @SuppressWarnings("unchecked")
    private M wrap(Bundle extras) {
        Class<?> type = messageType();
        if (type == null) {
            return null;
        }
        try {
            return (M) type.getConstructor(Bundle.class).newInstance(extras);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "Cannot build " + type.getName() + " from a Bundle", e);
            return null;
        }
    }

    private Class<?> messageType() {
        for (Class<?> c = getClass(); c != null && c != FirebaseMessagingService.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType
                    && ((ParameterizedType) parent).getRawType() == FirebaseMessagingService.class) {
                Type argument = ((ParameterizedType) parent).getActualTypeArguments()[0];
                return argument instanceof Class ? (Class<?>) argument : null;
            }
        }
        return null;
    }
}

package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Handler;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Registers a receiver with flags (API 33 and above).
 */
public final class ReceiverApi33 {
    private ReceiverApi33() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        return context.registerReceiver(receiver, filter, permission, handler, flags);
    }
}

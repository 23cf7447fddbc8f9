package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement's receiver of "triggers available" broadcasts: there are no triggers here.
 */
public class EventReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public EventReceiver(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

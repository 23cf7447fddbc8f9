// Stand-in for an SDK internal broadcast receiver (named host.HostReceiver, merged id 0) that an
// AbstractLoader registers for its intent filter: it keeps the last broadcast it received.
package host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HostReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int id;
    public Intent lastIntent;

    public HostReceiver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIntent = intent;
    }
}

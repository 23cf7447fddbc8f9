package N2;

import android.os.Bundle;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * A request to the messaging service: its id, what, data and whether it expects a reply.
 */
public class BaseDialogFragment {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int reply;

    public BaseDialogFragment(int id, int what, Bundle data, int reply) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.reply = reply;
    }
}

package p0;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement's handler on a given looper.
 */
public class i_2 extends Handler {
    public i_2(Looper looper) {
        super(looper);
    }
}

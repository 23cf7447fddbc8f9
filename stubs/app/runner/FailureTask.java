// Stand-in for androidx.core's font request failure runnable (merged id 5): tells the request's
// callback, held in the wrapper, the failure reason on the handler's thread.
package app.runner;

import com.google.android.gms.internal.play_billing.J_2;

public final class FailureTask implements Runnable {
    public final Object owner;
    public final b4.GestureWrapper wrapper;
    public final int reason;
    public final int id;

    public FailureTask(Object owner, b4.GestureWrapper wrapper, int reason, int id) {
        this.owner = owner;
        this.wrapper = wrapper;
        this.reason = reason;
        this.id = id;
    }

    @Override
    public void run() {
        J_2 callback = (J_2) this.wrapper.c;
        if (callback != null) {
            callback.onRequestFailed(this.reason);
        }
    }
}

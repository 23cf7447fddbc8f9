package F4;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * Starts a signal request: there is no ad service, so nothing is requested and the callback is
 * not called.
 */
public final class c_2 {
    /**
     * The same obfuscated class is also Firebase's global library-version registrar: d is its
     * shared instance, made once by Firebase's user-agent component (id 0).
     */
    public static c_2 d;
    public final int id;

    private c_2() {
        this(0);
    }

    public c_2(int id) {
        this.id = id;
    }

    public static void w(Context context, q2.g_2 request, I2.a_2 callback) {
    }
}

package a4;

import android.os.StrictMode;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the
 * settings of the threads of a Firebase executor: d = thread priority, f = StrictMode policy (or
 * null).
 */
public class a_2 {
    public final int d;
    public final StrictMode.ThreadPolicy f;

    public a_2(int d, StrictMode.ThreadPolicy f) {
        this.d = d;
        this.f = f;
    }
}

package o2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The wall clock: the current time in milliseconds.
 */
public class c_2 implements a_2, app.time.Clock {
    @Override
    public long a() {
        return System.currentTimeMillis();
    }

    @Override
    public long now() {
        return a();
    }
}

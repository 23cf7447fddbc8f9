package N2;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * The executor that runs a listener at once on the calling thread.
 */
public final class i_2 {
    public static final Executor b = Runnable::run;

    private i_2() {
    }
}

package a4;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the
 * delegating scheduled executor of Firebase's concurrency; c is the scheduler its delayed work
 * is put on.
 */
public class e_2 {
    public final ScheduledExecutorService c;

    public e_2(ScheduledExecutorService c) {
        this.c = c;
    }
}

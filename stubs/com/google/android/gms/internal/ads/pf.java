package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the direct executor f,
 * which runs each task at once on the calling thread.
 */
public enum pf implements Executor {
    f;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

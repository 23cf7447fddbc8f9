package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: a future completed from
 * outside. b completes it with a value, c with a failure; only the first completion counts. The
 * callbacks added through Cv.T2 are told the outcome on their executors, at once when it is
 * already known.
 */
public class qf {
    private final List<Object[]> callbacks = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;

    public boolean b(Object result) {
        return complete(result, null);
    }

    public boolean c(Throwable throwable) {
        return complete(null, throwable);
    }

    public synchronized boolean isDone() {
        return done;
    }

    void addCallback(nB callback, Executor executor) {
        synchronized (this) {
            if (!done) {
                callbacks.add(new Object[]{callback, executor});
                return;
            }
        }
        tell(callback, executor);
    }

    private boolean complete(Object result, Throwable throwable) {
        List<Object[]> waiting;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = throwable;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Object[] entry : waiting) {
            tell((nB) entry[0], (Executor) entry[1]);
        }
        return true;
    }

    private void tell(final nB callback, Executor executor) {
        final Object result;
        final Throwable error;
        synchronized (this) {
            result = value;
            error = failure;
        }
        executor.execute(() -> {
            if (error != null) {
                callback.p(error);
            } else {
                callback.c(result);
            }
        });
    }
}

// Stand-in for Firebase's executors registrar, which cannot be had here: a, b and c are the shared
// background, lite and blocking executors, each a scheduled executor made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import Z3.n_2;

public final class ExecutorsRegistrar {
    public static final n_2 a = new n_2(() -> scheduler("firebase-background"));
    public static final n_2 b = new n_2(() -> scheduler("firebase-lite"));
    public static final n_2 c = new n_2(() -> scheduler("firebase-blocking"));

    private ExecutorsRegistrar() {
    }

    private static ScheduledExecutorService scheduler(String name) {
        return Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}

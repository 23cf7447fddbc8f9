package com.applovin.impl.communicator;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factories merged into one class (it only sits in this package); the int given at
 * construction picks the kind. 1: the background thread of an image loader's single-thread
 * executor (AbstractLoader's default chain).
 */
public final class a_2 implements ThreadFactory {
    private static final AtomicInteger COUNT = new AtomicInteger();
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.a) {
            case 1: {
                // Decoding runs at background priority so it does not compete with the UI thread.
                // The thread is a daemon: an idle loader executor never keeps the process alive.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                    }
                }, "image-loader-" + COUNT.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
            default:
                throw new IllegalStateException("No thread factory of kind " + this.a);
        }
    }
}

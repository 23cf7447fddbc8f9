package app.core;

import java.util.concurrent.FutureTask;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A task queued for a measurement worker thread.
 */
public class QueuedTask extends FutureTask {
    /** Whether the task runs at its caller's thread priority rather than the background level. */
    public boolean keepsCallerPriority;

    public QueuedTask(Runnable runnable) {
        super(runnable, null);
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement scheduler.
 */
public class Scheduler {
    public void refresh() {
    }

    public void checkReady() {
    }

    /** Measurement work is not run here: the task is dropped. */
    public void submit(Runnable task) {
    }
}

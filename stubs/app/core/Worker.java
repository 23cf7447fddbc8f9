package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement worker thread: there is none, posted work runs at once.
 */
public class Worker {
    public void checkThread() {
    }

    public void post(Runnable task) {
        task.run();
    }
}

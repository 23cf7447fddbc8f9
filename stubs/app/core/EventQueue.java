package app.core;

import java.util.concurrent.Semaphore;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement worker scheduler: holds the thread bookkeeping its worker threads use.
 */
public final class EventQueue {
    public final Object threadLock = new Object();
    public final Semaphore threadSemaphore = new Semaphore(2);
    public Thread workerThread;
    public Thread networkThread;
    private final LogManager logManager = new LogManager();

    public LogManager getLogManager() {
        return this.logManager;
    }

    public void checkThread() {
    }

    public void s() {
    }

    /** Nothing to refresh. */
    public void refresh() {
    }
}

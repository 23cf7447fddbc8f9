package app.dispatchers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Stand-in for a kotlinx.coroutines internal (a dispatcher limited to some workers), which cannot
 * be had as such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * Its queue holds the tasks; dispatcher runs a worker again when it must yield.
 */
public class TaskQueue {
    public static final AtomicIntegerFieldUpdater runningWorkers = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "running");
    public volatile int running;
    public final Dispatcher dispatcher = new Dispatcher();
    private final Queue tasks = new ConcurrentLinkedQueue();

    /** The next queued task, or null. */
    public Runnable pollTask() {
        return (Runnable) this.tasks.poll();
    }

    /** The underlying dispatcher: it runs a handed-over worker at once. */
    public static final class Dispatcher {
        public boolean isDispatchNeeded() {
            return false;
        }

        public void dispatch(Object context, Runnable worker) {
            worker.run();
        }
    }
}

package app.reactive;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for an RxJava 2 internal, which cannot be had as such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * queue holds the signals; one thread at a time drains it.
 */
public class EventProcessor {
    public final Queue queue = new ConcurrentLinkedQueue();
    private final AtomicInteger wip = new AtomicInteger();

    /** Whether the caller became the one thread that drains. */
    public boolean tryEnterDrain() {
        return this.wip.getAndIncrement() == 0;
    }

    /** Drops the queued signals: nothing subscribes to this stand-in. */
    public void drain() {
        do {
            this.queue.clear();
        } while (this.wip.decrementAndGet() != 0);
    }
}

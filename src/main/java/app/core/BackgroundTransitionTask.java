/*
 * Records when the app was backgrounded and, when run, queues the matching dispatch on the
 * lifecycle scheduler, so the bookkeeping runs there rather than on the calling thread.
 */
package app.core;

public final class BackgroundTransitionTask implements Runnable {
    public final app.remover.CollageImageProcessor owner;
    public final long elapsedMillis;
    public final long timestampMillis;

    /**
     * Both times are longs, so swapped arguments still compile; the timestamp comes before the
     * elapsed value here, the reverse of the field order.
     */
    public BackgroundTransitionTask(app.remover.CollageImageProcessor collage, long timestampMillis, long elapsedMillis) {
        this.owner = collage;
        this.timestampMillis = timestampMillis;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final void run() {
        // The background transition itself is handled by DispatchRunnable case 0
        ((LifecycleTracker) this.owner.extra).getScheduler().enqueue(new DispatchRunnable(this, 0));
    }
}

package app.metrics;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * count of events dropped for one reason.
 */
public final class DroppedEvent {
    public final long count;
    public final DropReason reason;

    public DroppedEvent(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}

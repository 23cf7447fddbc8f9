package app.metrics;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * time window of the metrics, from the last metrics upload to now.
 */
public final class GlobalLogState {
    public final long startMs;
    public final long endMs;

    public GlobalLogState(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}

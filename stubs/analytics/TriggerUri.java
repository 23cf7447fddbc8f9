package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: a
 * stored trigger URI with its source and time.
 */
public final class TriggerUri {
    public final int source;
    public final String uri;
    public final long timestampMillis;

    public TriggerUri(int source, String uri, long timestampMillis) {
        this.source = source;
        this.uri = uri;
        this.timestampMillis = timestampMillis;
    }
}

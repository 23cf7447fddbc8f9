package app.metrics;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * storage part of the client metrics.
 */
public final class StorageSummary {
    public static final int DEFAULT = 0;

    public final StorageMetrics storageMetrics;

    public StorageSummary(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}

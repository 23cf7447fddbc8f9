package app.persistence;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * event store's limits: at most 10 MB of storage, payloads of up to 80 KB inline per row.
 */
public final class StoreConfig {
    public static final StoreConfig DEFAULT_CONFIG = new StoreConfig(10485760L, 81920);

    public final long maxStorageBytes;
    public final int maxPayloadSize;

    public StoreConfig(long maxStorageBytes, int maxPayloadSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxPayloadSize = maxPayloadSize;
    }
}

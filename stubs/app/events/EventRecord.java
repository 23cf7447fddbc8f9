/*
 * Holds a stored event in public fields and accepts a null transport name, payload or metadata,
 * unlike datatransport's EventInternal, whose builder then fails.
 */
package app.events;

import java.util.Map;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: an
 * event as stored (EventInternal).
 */
public final class EventRecord {
    public final String transportName;
    public final Integer code;
    public final PayloadRecord payload;
    public final long timestampMs;
    public final long uptimeMs;
    public final Map metadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public EventRecord(String transportName, Integer code, PayloadRecord payload, long timestampMs, long uptimeMs, Map metadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.metadata = metadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}

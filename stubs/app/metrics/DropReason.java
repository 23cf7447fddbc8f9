package app.metrics;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: why
 * events were dropped (the names are the SDK's, spelling included).
 */
public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}

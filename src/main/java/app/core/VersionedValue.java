/*
 * Immutable record of a tag, an enabled flag and a millisecond time.
 */
package app.core;

public final class VersionedValue {
    public final String tag;
    public final boolean enabled;
    public final long timeMillis;

    public VersionedValue(boolean enabled, String tag, long timeMillis) {
        this.tag = tag;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement session preferences. Nothing is stored on disk here: each value lives in memory
 * with its default.
 */
public class SessionPrefs {
    /** Whether the app went to the background; backgroundedPref is the same value. */
    public final BooleanValue backgrounded = new BooleanValue();
    public final BooleanValue backgroundedPref = this.backgrounded;
    public final BooleanValue sessionStarted = new BooleanValue();
    public final LongValue lastSeen = new LongValue();
    public final LongValue sessionNumber = new LongValue();
    public final StringValue referrer = new StringValue();

    /** A session expires 30 minutes (the measurement default) after the app was last seen. */
    public boolean isExpired(long timeMillis) {
        return timeMillis - this.lastSeen.get() > 1800000L;
    }

    public static final class BooleanValue {
        private boolean value;

        public boolean get() {
            return this.value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static final class LongValue {
        private long value;

        public long get() {
            return this.value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class StringValue {
        private String value;

        public String get() {
            return this.value;
        }

        public void set(String value) {
            this.value = value;
        }
    }
}

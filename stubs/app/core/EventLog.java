package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement event log: its levels record nothing, and safe() wraps a value for logging.
 */
public class EventLog {
    public final Level warning = new Level();
    public final Level error = new Level();
    public final Level debug = new Level();

    public static Object safe(Object value) {
        return value;
    }

    /** One log level; nothing is recorded. */
    public static final class Level {
        public void record(Object arg, String message) {
        }

        public void recordPair(Object arg, String message, Object arg2) {
        }

        public void recordTriple(Object arg, String message, Object arg2, Object arg3) {
        }
    }
}

package analytics;

import android.util.Log;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * measurement logger, with an error and a verbose channel writing to the log.
 */
public class AppLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel verboseLog = new Channel(Log.VERBOSE);

    public static LogIdentity appIdOf(String appId) {
        return new LogIdentity(appId);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithArg(Object arg, String message, Object arg2) {
            Log.println(priority, "FA", message + ": " + arg + ", " + arg2);
        }

        public void logWithArgs(Object arg, String message, Object arg2, Object arg3) {
            Log.println(priority, "FA", message + ": " + arg + ", " + arg2 + ", " + arg3);
        }
    }
}

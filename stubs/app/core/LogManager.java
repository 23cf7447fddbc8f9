package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement log manager: every channel drops what it is given.
 */
public final class LogManager {
    public final Channel errorLog = new Channel();
    public final Channel warningLog = new Channel();
    public final Channel infoLog = new Channel();
    public final Channel debugLog = new Channel();
    public final Channel verboseLog = new Channel();

    /** One log level; nothing is recorded. */
    public static final class Channel {
        public void log(String message) {
        }

        public void log(Object arg, String message) {
        }

        public void logWithArg(Object arg, String message) {
        }

        public void logWithArg(Object arg, String message, Object arg2) {
        }
    }

    /** A logger exposing one channel. */
    public static final class Holder {
        public final Channel channel = new Channel();
        public final LogWriter debug = new LogWriter();
        public final LogWriter verbose = new LogWriter();
        public final LogWriter info = new LogWriter();
    }
}

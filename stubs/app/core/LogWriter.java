package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * One level of the measurement log: nothing is recorded.
 */
public class LogWriter {
    public void log(String message) {
    }

    public void log(Object arg, String message) {
    }

    public void log(Object arg, String message, Object arg2) {
    }

    public void debug(String message) {
    }
}

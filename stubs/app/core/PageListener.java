package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement runtime holder, giving access to its log manager.
 */
public class PageListener {
    public final LogManager logManager = new LogManager();

    public static void requireLogManager(LogManager logManager) {
    }
}

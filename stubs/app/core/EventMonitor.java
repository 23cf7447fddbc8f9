package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement logger as the session and event components see it: nothing is recorded.
 */
public class EventMonitor {
    public final LogWriter verboseLog = new LogWriter();
    public final LogWriter warnLog = new LogWriter();
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The connection to the measurement service, held for its scheduler.
 */
public class ConnectionHolder {
    public Scheduler scheduler;
}

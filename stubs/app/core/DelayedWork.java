package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Delayed measurement work: scheduledAt is non-zero while it is pending.
 */
public abstract class DelayedWork {
    public long scheduledAt;

    public abstract void execute();
}

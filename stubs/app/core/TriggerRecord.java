package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A trigger URI to register, with its source and time.
 */
public class TriggerRecord {
    public String uri;
    public int source;
    public long timestamp;
}

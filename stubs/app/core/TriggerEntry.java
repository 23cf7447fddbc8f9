package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A trigger URI waiting to be registered.
 */
public class TriggerEntry {
}

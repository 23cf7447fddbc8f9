package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A recorded consent setting.
 */
public class ConsentRecord {
}

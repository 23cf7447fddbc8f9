package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A recorded screen with its consent: id, name and class of the screen.
 */
public class ConsentRecord {
    public long screenId;
    public String screenName;
    public String screenClass;
}

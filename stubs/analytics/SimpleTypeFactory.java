package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * parcel of the app's measurement settings handed to a service task.
 */
public class SimpleTypeFactory {
}

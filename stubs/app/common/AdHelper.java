package app.common;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * One value of a ToStringHelper's chain.
 */
public class AdHelper {
    public AdHelper next;
    public Object value;
}

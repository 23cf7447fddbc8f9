package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The app metadata the measurement service gets with each call: b the app id, c the GMP app id.
 */
public class t1_2 {
    public String b;
    public String c;
}

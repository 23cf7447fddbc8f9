package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The install-referrer connection's holder of the measurement component a.
 */
public class GradientHolder {
    public AppComponent a;
}

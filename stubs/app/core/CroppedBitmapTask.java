package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The install-referrer connection: c holds the component, b is the package name.
 */
public class CroppedBitmapTask {
    public GradientHolder c;
    public String b;
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * measurement feature flags (z0 = bundles keep int and long arrays when persisted).
 */
public final class u_2 {
    public static final String z0 = "measurement.persisted_bundle_arrays";

    private u_2() {
    }
}

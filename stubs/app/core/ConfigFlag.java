package app.core;

import com.google.android.gms.internal.measurement.PhenotypeFlag;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * One measurement config flag: there is no flag service here, so it answers its default.
 */
public class ConfigFlag extends PhenotypeFlag {
    public ConfigFlag(Object defaultValue) {
        super(defaultValue);
    }

    /** The value for an app: the default. */
    public Object get(String appId) {
        return a();
    }
}

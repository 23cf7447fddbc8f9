package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement settings store.
 */
public class SettingsStore {
    /** No Google app id is configured here. */
    public String getGoogleAppId() {
        return "";
    }

    /** Whether a feature flag is on for an app: its default. */
    public boolean isEnabled(String appId, com.google.android.gms.internal.measurement.PhenotypeFlag flag) {
        Object value = flag.a();
        return value instanceof Boolean && (Boolean) value;
    }
}

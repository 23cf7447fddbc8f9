package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * measurement feature flags. Every flag is off.
 */
public class AppFlags {
    public static final String triggerUrisFlag = "measurement.trigger_uris";

    public boolean isFlagEnabled(String appId, String flag) {
        return false;
    }
}

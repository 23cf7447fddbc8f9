package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: an app
 * id as the measurement logger prints it.
 */
public final class LogIdentity {
    public final String appId;

    public LogIdentity(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return String.valueOf(appId);
    }
}

package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the app
 * a trigger-URI request is for.
 */
public class TriggerRequest {
    public String appId;
}

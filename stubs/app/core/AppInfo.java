package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measured app's identity; no app id is known here.
 */
public class AppInfo {
    public String getAppId() {
        return null;
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement consent manager: consent is not required here, so it has nothing to do.
 */
public class ConsentManager {
    private final SettingsStore settings = new SettingsStore();
    private final LogManager.Holder logger = new LogManager.Holder();

    public SettingsStore getSettings() {
        return this.settings;
    }

    public LogManager.Holder getLogger() {
        return this.logger;
    }

    /** Consent is not required here: nothing to store. */
    public void setConsent(android.os.Bundle bundle, int source, long time) {
    }

    /** The owning component. */
    public Object component;
    public boolean registeringTriggers;
    public int retryDelay = 1;
    public ShowLayerClickListener retryTask;
    private final EventLog log = new EventLog();
    private final AppInfo appInfo = new AppInfo();
    private final java.util.ArrayList pendingTriggers = new java.util.ArrayList();

    public void checkWorkerThread() {
    }

    public EventLog getLog() {
        return this.log;
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public java.util.List getPendingTriggers() {
        return this.pendingTriggers;
    }

    /** Nothing is pending here. */
    public void resetTriggerState() {
    }
}

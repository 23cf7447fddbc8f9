package app.core;

import app.session.SessionIdProvider;

import com.google.android.gms.internal.measurement.f2_2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement consent manager: consent is not required here, so it has nothing to do.
 */
public class ConsentManager extends BaseServiceComponent {
    /** The owning component, the same as component. */
    public final Object app;
    private final LogManager.Holder logger = new LogManager.Holder();

    public boolean registeringTriggers;
    public boolean registering;
    public int retryDelay = 1;
    public int triggerBackoff = 1;
    public ShowLayerClickListener retryTask;
    /** The TCF preference listener and its task, made when TCF is first registered. */
    public f2_2 tcfListener;
    public SettingsListener tcfTask;
    public final DeepLinkState seekListener;
    /** The event interceptor set by the app: none. */
    public Object eventInterceptor;
    private final EventLog log = new EventLog();
    private final AppInfo appInfo = new AppInfo();
    private final java.util.ArrayList pendingTriggers = new java.util.ArrayList();
    private final SessionIdProvider sessionIdProvider;

    public ConsentManager(AppComponent app) {
        super(app);
        this.app = app;
        this.seekListener = new DeepLinkState(app);
        this.sessionIdProvider = new SessionIdProvider(app);
    }

    public LogManager.Holder getLogger() {
        return this.logger;
    }

    /** Consent is not required here: nothing to store. */
    public void setConsent(android.os.Bundle bundle, int source, long time) {
    }

    public void setConsent(ConsentSettings settings, long time, boolean updateFlag) {
    }

    public void applyConsent(ConsentSettings settings) {
    }

    public void setDmaConsent(DmaConsent consent, boolean updateFlag) {
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromApp) {
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
    }

    public void setInstanceId(String instanceId) {
    }

    public void enableCollection() {
    }

    public void updateTcf() {
    }

    public void checkWorkerThread() {
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public EventLog getLog() {
        return this.log;
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public PreferenceStore getPreferenceStore() {
        return ((AppComponent) this.app).preferenceStore;
    }

    public ServiceConfig getServiceConfig() {
        return ((AppComponent) this.app).serviceConfig;
    }

    public SessionIdProvider getSessionIdProvider() {
        return this.sessionIdProvider;
    }

    public java.util.List getPendingTriggers() {
        return this.pendingTriggers;
    }

    /** There is no trigger API here: the pending triggers stay where they are. */
    public void processTriggers() {
    }

    /** Nothing is pending here. */
    public void resetTriggerState() {
    }
}

package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement core component. Its checks have nothing to check and pass; uploading is not
 * possible here and measurement is not enabled, so its start-up sets nothing up.
 */
public class AppComponent {
    public final EventQueue eventQueue = new EventQueue();
    public DeviceStore deviceStore = new DeviceStore();
    public final ConsentManager consentManager = new ConsentManager(this);
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    /** The session lifecycle tracker; none is created here. */
    public LifecycleTracker lifecycleTracker;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public String appId;
    public String customAppId;
    public Context context;
    public long creationTime = System.currentTimeMillis();
    public int expectedComponents;
    public boolean initialized;
    public SessionManager sessionManager;
    public SettingsStore settingsStore = new SettingsStore();
    public Scheduler scheduler = new Scheduler();
    public final ShadowSnapshotTask snapshotTask = new ShadowSnapshotTask(this);
    public final PreferenceStore preferenceStore = new PreferenceStore(this);
    public final DiagnosticLogger logger = new DiagnosticLogger();
    public final ServiceConfig serviceConfig = new ServiceConfig();
    /** The same worker queue, log and utilities as the measurement service names them. */
    public final EventQueue l = this.eventQueue;
    public final G_2 k = new G_2();
    public final r1_2 n = new r1_2();
    public final Names o = new Names();
    /** The measurement log's level check. */
    public final measurement.ComponentState state = new measurement.ComponentState();

    public static void checkCreated(Object component) {
    }

    public static void checkInitialized(Object component) {
    }

    public static void checkActive(Object component) {
    }

    public static void checkLoaded(Object component) {
    }

    public static void d(Object component) {
    }

    public static void e(Object component) {
    }

    public SettingsStore getSettingsStore() {
        return this.settingsStore;
    }

    public Scheduler getScheduler() {
        return this.scheduler;
    }

    /** Uploading is not possible here: there is no measurement service. */
    public boolean canUpload() {
        return false;
    }

    /** Measurement is not enabled here. */
    public boolean isEnabled() {
        return false;
    }

    public void prepare() {
    }

    /** Formats parameter names for logging. */
    public static final class Names {
        public String f(String name) {
            return name;
        }
    }
}

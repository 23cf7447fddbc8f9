package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement core component. Its checks have nothing to check and pass.
 */
public class AppComponent {
    public final EventQueue eventQueue = new EventQueue();
    public final DeviceStore deviceStore = new DeviceStore();
    public final ConsentManager consentManager = new ConsentManager();
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    /** The session lifecycle tracker; none is created here. */
    public Object lifecycleTracker;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public String appId;
    private final SettingsStore settingsStore = new SettingsStore();
    private final Scheduler scheduler = new Scheduler();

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
}

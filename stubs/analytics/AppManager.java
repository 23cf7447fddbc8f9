package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * measurement service and its components. Nothing is measured; its flags are off.
 */
public class AppManager {
    public final ComponentHolder componentHolder = new ComponentHolder();
    public final TriggerStorage triggerStorage = new TriggerStorage();
    private final ComponentHolder scheduler = new ComponentHolder();
    private final AppFlags config = new AppFlags();
    private final AppLogger logger = new AppLogger();

    public void ensureStarted() {
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public ComponentHolder getScheduler() {
        return scheduler;
    }

    public AppFlags getConfig() {
        return config;
    }

    public AppLogger getLogger() {
        return logger;
    }
}

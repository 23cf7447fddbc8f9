package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement runtime holder, giving access to its log manager.
 */
public class PageListener extends PhotoEditorApplication {
    public final LogManager logManager = new LogManager();
    public final EventMonitor monitor = new EventMonitor();
    public final ShadowSnapshotTask shadowSnapshotTask = new ShadowSnapshotTask();
    public final ConsentManager consentManager = new ConsentManager(new AppComponent());
    private final ElapsedTimeRecorder elapsedTimeRecorder = new ElapsedTimeRecorder();

    public static void requireLogManager(LogManager logManager) {
    }

    public static void requireSnapshotTask(ShadowSnapshotTask snapshotTask) {
    }

    public static void requireConsentManager(ConsentManager consentManager) {
    }

    public static void checkInitialized(Object component) {
    }

    public ElapsedTimeRecorder getElapsedTimeRecorder() {
        return this.elapsedTimeRecorder;
    }

    /** Measurement is not enabled here. */
    @Override
    public boolean isEnabled() {
        return false;
    }
}

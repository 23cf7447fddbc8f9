package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement scheduler and its link to the measurement service. There is no service here:
 * nothing is connected and work handed to it is dropped.
 */
public class Scheduler extends MeasurementComponent {
    /** The connected measurement service: none. */
    public ScreenService service;

    public Scheduler() {
        super(null);
    }

    public Scheduler(AppComponent app) {
        super(app);
    }

    public void refresh() {
    }

    public void checkReady() {
    }

    /** Measurement work is not run here: the task is dropped. */
    public void submit(Runnable task) {
    }

    public void post(Runnable task) {
    }

    public void enqueue(Runnable task) {
    }

    /** Asks the service for a value: there is none, the reference stays empty. */
    public void requestValue(AtomicReference reference) {
    }

    public AppRecord buildAppRecord(boolean withBundle) {
        return new AppRecord();
    }

    public void onScreenSent() {
    }

    public boolean isServiceAvailable() {
        return false;
    }

    public ShadowSnapshotTask getSnapshotTask() {
        return new ShadowSnapshotTask(this.app);
    }

    public void updateConsent(boolean immediate) {
    }

    public void connect() {
    }

    public void disconnect() {
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement event dispatcher.
 */
public class EventDispatcher {
    public ConsentRecord pendingRecord;
    private final Scheduler scheduler = new Scheduler();

    /** Consent is not required here: nothing to apply. */
    public void handleConsent(ConsentRecord record, boolean immediate, long time) {
    }

    public Scheduler getScheduler() {
        return this.scheduler;
    }
}

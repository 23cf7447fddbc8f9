package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement component that hands work to the measurement scheduler.
 */
public class MeasurementService {
    public PageListener pageListener;
    private final Scheduler scheduler = new Scheduler();

    public Scheduler scheduler() {
        return this.scheduler;
    }
}

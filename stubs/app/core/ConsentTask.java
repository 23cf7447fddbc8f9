package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Sends the consent to the measurement service: there is none, nothing to send.
 */
public class ConsentTask implements Runnable {
    public final Scheduler scheduler;
    public final int kind;

    public ConsentTask(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

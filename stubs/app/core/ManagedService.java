package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A measurement component that runs its delayed work on the measurement worker.
 */
public class ManagedService {
    private final Worker worker = new Worker();

    public void prepare() {
    }

    public Worker getWorker() {
        return this.worker;
    }
}

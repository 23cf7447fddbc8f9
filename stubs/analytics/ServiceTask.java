package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: a task
 * of the measurement service, run against its manager.
 */
public class ServiceTask {
    public final AppManager manager;

    public ServiceTask(AppManager manager) {
        this.manager = manager;
    }
}

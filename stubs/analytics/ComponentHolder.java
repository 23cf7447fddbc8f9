package analytics;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: a
 * measurement component run on the measurement worker; owner is the service it belongs to.
 */
public class ComponentHolder {
    public Object owner;

    /** Checks the call is made on the measurement worker; there is no worker here. */
    public void checkOnWorkerThread() {
    }
}

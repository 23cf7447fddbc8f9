/*
 * Holds one process-wide locator whose adapter and reporter are created lazily. Both getters use
 * double-checked locking on the class object.
 */
package app.billing;

import adapters.TypedAdapter;

import reports.Reporter;

public final class ServiceLocator {

    /**
     * Created eagerly when the class loads. Only cache and reporter are filled by the getters; the
     * other fields are set by outside code.
     */
    public final static ServiceLocator instance = new ServiceLocator();
    public volatile TypedAdapter cache;
    public Reporter reporter;
    public String name;
    public int size;
    public int flags;

    /**
     * The unlocked first check lets calls after creation skip synchronization. The check inside
     * the lock stops a thread that waited from replacing an adapter another thread just built.
     */
    public final TypedAdapter getCache() {
        if (cache == null) {
            synchronized (ServiceLocator.class) {
                if (cache == null) {
                    cache = new TypedAdapter(25);
                }
            }
        }
        return cache;
    }



    // Makes sure the shared reporter exists, but callers always get a fresh instance.
    public final Reporter getReporter() {
        if (reporter == null) {
            synchronized (ServiceLocator.class) {
                if (reporter == null) {
                    reporter = new Reporter();
                }
            }
        }
        return new Reporter();
    }
}

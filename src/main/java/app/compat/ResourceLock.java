package app.compat;

/** Lock object of the app's resource lookups (colours read through ContextCompat). */
public final class ResourceLock {
    public static final Object lock = new Object();

    private ResourceLock() {
    }
}

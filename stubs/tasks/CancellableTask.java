package tasks;

/**
 * Stand-in for a Firebase SDK internal (a delayed task that can be cancelled), which cannot be
 * had here. Only the members the code reads.
 */
public class CancellableTask {
    public volatile boolean cancelled;
    /** The delayed tasks of the group that are not cancelled yet. */
    public final java.util.Set items = java.util.concurrent.ConcurrentHashMap.newKeySet();
}

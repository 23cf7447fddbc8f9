package tasks;

/**
 * Stand-in for a Firebase SDK internal (a delayed task that can be cancelled), which cannot be
 * had here. Only the member the code reads.
 */
public class CancellableTask {
    public volatile boolean cancelled;
}

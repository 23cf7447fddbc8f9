package app.cancellation;

/**
 * Stand-in for a Firebase SDK internal (one delayed task of a cancellable group), which cannot be
 * had here: cancelled is set when it is cancelled.
 */
public class CancellableItem {
    public volatile boolean cancelled;
}

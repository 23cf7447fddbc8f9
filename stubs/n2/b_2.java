package n2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * A critical section run under the event store's synchronization guard.
 */
public interface b_2 {
    Object execute();
}

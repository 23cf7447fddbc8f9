package n2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The synchronization guard of the event store.
 */
public interface c_2 {
}

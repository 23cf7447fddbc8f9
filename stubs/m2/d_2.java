package m2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The event store.
 */
public interface d_2 {
}

package app.signal;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * critical section run under the event store's guard (the same contract as n2.b_2).
 */
public interface Executable extends n2.b_2 {
}

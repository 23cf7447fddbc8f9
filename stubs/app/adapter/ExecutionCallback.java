package app.adapter;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * unit of work run by the uploader's executor guard (the same contract as n2.b_2).
 */
public interface ExecutionCallback extends n2.b_2 {
}

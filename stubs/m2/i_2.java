package m2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * function of the event store, applied to a database or a cursor (the same contract as
 * app.persistence.TransactionCallback).
 */
public interface i_2 {
    Object apply(Object input);
}

package app.persistence;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * function run by the event store inside a database transaction, or over a cursor.
 */
public interface TransactionCallback {
    Object apply(Object input);
}

package app.sync;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * function of the event store, applied to a database or a cursor.
 */
public interface Tag {
    Object apply(Object input);
}

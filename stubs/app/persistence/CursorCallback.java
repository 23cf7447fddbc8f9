package app.persistence;

import android.database.Cursor;

import app.metrics.DropReason;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * function over a cursor of the event store. Id 2 reads (count, transport name) rows of events
 * that reached the attempt limit and records them as dropped for MAX_RETRIES_REACHED.
 */
public final class CursorCallback implements TransactionCallback {
    private final SqliteEventStore store;
    private final int id;

    public CursorCallback(SqliteEventStore store, int id) {
        this.store = store;
        this.id = id;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            store.recordDrop(cursor.getInt(0), DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}

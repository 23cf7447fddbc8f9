package app.persistence;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * function over a cursor of the event store. Id 0 joins the "bytes" chunks of a payload, in the
 * cursor's order, into one array.
 */
public final class ErrorHandler implements TransactionCallback {
    private final int id;

    public ErrorHandler(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }
}

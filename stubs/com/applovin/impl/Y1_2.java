package com.applovin.impl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.events.Destination;
import app.persistence.SqliteEventStore;
import app.persistence.TransactionCallback;
import app.priority.PriorityMapper;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here (R8 put
 * it under this package): the store function that records when the next upload for a transport
 * context may be made, creating the context's row if it has none.
 */
public final class Y1_2 implements TransactionCallback {
    private final long nextRequestMs;
    private final g2.i_2 context;

    public Y1_2(long nextRequestMs, g2.i_2 context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        Destination destination = (Destination) context;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextRequestMs);
        Long id = SqliteEventStore.findContextId(database, destination);
        if (id != null) {
            database.update("transport_contexts", values, "_id = ?", new String[]{String.valueOf(id)});
        } else {
            values.put("backend_name", destination.backendName);
            values.put("priority", PriorityMapper.toInt(destination.priority));
            if (destination.extras != null) {
                values.put("extras", Base64.encodeToString(destination.extras, 0));
            }
            database.insert("transport_contexts", null, values);
        }
        return null;
    }
}

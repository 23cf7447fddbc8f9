package app.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.encoding.Encoding;
import app.events.Destination;
import app.metrics.DropReason;
import app.priority.PriorityMapper;

import java.util.ArrayList;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * SQLite event store. Here it is an in-memory database that lives as long as the process: events
 * can be stored and read back, and nothing is ever uploaded.
 */
public class SqliteEventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public StoreConfig config = StoreConfig.DEFAULT_CONFIG;
    public Object clock = new o2.c_2();
    /** Supplies the app namespace reported with the metrics. */
    public p7.a_2 globalSupplier = () -> "";
    private SQLiteDatabase db;

    public synchronized SQLiteDatabase getDb() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            // Creates the tables directly on first use, with no schema version or upgrade step,
            // unlike the SDK's store, which opens its database through a versioned
            // SQLiteOpenHelper schema that migrates on upgrade.
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1, product_id INTEGER, pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)");
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
            db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
            db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
            ContentValues state = new ContentValues();
            state.put("last_metrics_upload_ms", ((app.time.Clock) clock).now());
            db.insert("global_log_event_state", null, state);
        }
        return db;
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static Object consume(Cursor cursor, TransactionCallback function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the function on the database inside one transaction. */
    public Object runInTransaction(TransactionCallback function) {
        SQLiteDatabase database = getDb();
        // Begins the transaction once and lets any failure propagate, unlike the SDK's store,
        // which retries while the database is locked until a timeout passes.
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Adds count dropped events of a transport name and reason to the drop counts. */
    public void recordDrop(long count, DropReason reason, String transportName) {
        SQLiteDatabase database = getDb();
        String[] args = {transportName, Integer.toString(reason.ordinal())};
        database.beginTransaction();
        try {
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, transportName, reason.ordinal()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The row id of the destination's transport context, or null when it has none yet. */
    public static Long findContextId(SQLiteDatabase database, Destination destination) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(destination.backendName);
        args.add(String.valueOf(PriorityMapper.toInt(destination.priority)));
        if (destination.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(destination.extras, 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}

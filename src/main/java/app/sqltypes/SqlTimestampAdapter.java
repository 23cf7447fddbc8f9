/*
 * Reads and writes java.sql.Timestamp by delegating to the given date adapter, so the JSON text
 * format is whatever that adapter produces and accepts.
 */
package app.sqltypes;

import com.google.gson.TypeAdapter;

import app.type.factory.KeyedTypeAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {

    public static final KeyedTypeAdapter FACTORY = new KeyedTypeAdapter(5);

    /** The adapter for date objects. */
    public final TypeAdapter dateAdapter;

    public SqlTimestampAdapter(TypeAdapter adapter) {
        this.dateAdapter = adapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Date date = (Date) this.dateAdapter.read(reader);
        // The delegate's millisecond value is kept unchanged, and a null from the delegate stays
        // null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // A Timestamp is a java.util.Date, so it goes to the delegate unchanged, null included.
        this.dateAdapter.write(writer, timestamp);
    }
}

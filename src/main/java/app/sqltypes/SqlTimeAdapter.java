/*
 * Converts java.sql.Time values to and from JSON strings in the 12-hour pattern "hh:mm:ss a",
 * mapping JSON null to a null time. Parsing and formatting share one formatter, and the conversion
 * to Time also happens while the lock is held.
 */
package app.sqltypes;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;

import app.type.factory.KeyedTypeAdapter;

import com.google.android.gms.internal.ads.yq;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter {

    public static final KeyedTypeAdapter FACTORY = new KeyedTypeAdapter(4);

    /** Not thread-safe, so every use is synchronized on this adapter. */
    public final SimpleDateFormat timeFormat;

    public SqlTimeAdapter() {
        // hh is an hour from 01 to 12 and a is the AM/PM marker from the default locale. For
        // example, a time of 14:05:09 is written as 02:05:09 PM in an English locale. The pattern
        // has no date fields, so only the time of day survives a round trip.
        this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Time time;
        // 9 is the null token
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            time = null;
        } else {
            String text = reader.nextString();
            try {
                synchronized (this) {
                    Date parsed = this.timeFormat.parse(text);
                    time = new Time(parsed.getTime());
                }
            } catch (ParseException e) {
                throw new JsonSyntaxException(yq.t("Failed parsing '", text, "' as SQL Time; at path ").append(reader.getPreviousPath()).toString(), e);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Time time = (Time) value;
        if (time == null) {
            writer.nullValue();
        } else {
            String text;
            synchronized (this) {
                text = this.timeFormat.format(time);
            }
            writer.value(text);
        }
    }
}

/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", mapping
 * JSON null to a null date in both directions. read and write share one formatter, held for the
 * adapter's lifetime.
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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter {

    public static final KeyedTypeAdapter FACTORY = new KeyedTypeAdapter(3);

    /** Not thread-safe, so every use is synchronized on this adapter. */
    public final SimpleDateFormat dateFormat;

    public SqlDateAdapter() {
        // new SimpleDateFormat(pattern) uses the default locale, so the month abbreviation that is
        // written and accepted depends on that locale.
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Date date;
        // 9 is the null token
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            date = null;
        } else {
            String text = reader.nextString();
            try {
                java.util.Date parsed;
                synchronized (this) {
                    parsed = this.dateFormat.parse(text);
                }
                // The parsed millisecond value is carried into a java.sql.Date unchanged. The
                // conversion sits outside the lock because it does not touch the formatter.
                date = new Date(parsed.getTime());
            } catch (ParseException e) {
                // getPreviousPath gives the path of the string that nextString has already
                // consumed, which is the value that failed to parse.
                throw new JsonSyntaxException(yq.t("Failed parsing '", text, "' as SQL Date; at path ").append(reader.getPreviousPath()).toString(), e);
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            writer.nullValue();
        } else {
            String text;
            synchronized (this) {
                text = this.dateFormat.format(date);
            }
            writer.value(text);
        }
    }
}

/*
 * Puts gson's built-in TypeAdapters constants behind a single class keyed by an int. Both read and
 * write look up the delegate from the id on every call and pass the work to it, so the JSON format
 * is whatever that delegate reads and writes.
 */
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The standard type adapters, chosen by id. Each id reads and writes through gson's own adapter
 * for that type.
 */
public final class SwitchTypeAdapter extends TypeAdapter {
    /**
     * Picks the delegate and is fixed at construction.
     */
    public final int id;

    public SwitchTypeAdapter(int i) {
        this.id = i;
    }

    /**
     * Ids without a case of their own, such as 0, 3, 4 or anything above 27, fall to the default
     * and get the AtomicBoolean adapter. For example, id 7 reads a JSON number as a Long, while id
     * 3 reads a JSON boolean into an AtomicBoolean.
     */
    public final TypeAdapter target() {
        switch (this.id) {
            case 1:
                return TypeAdapters.ATOMIC_INTEGER_ARRAY;
            case 2:
                return TypeAdapters.LAZILY_PARSED_NUMBER;
            case 5:
                return TypeAdapters.CHARACTER;
            case 6:
                return TypeAdapters.STRING;
            case 7:
                return TypeAdapters.LONG;
            case 8:
                return TypeAdapters.DOUBLE;
            case 9:
                return TypeAdapters.FLOAT;
            case 10:
                return TypeAdapters.STRING_BUILDER;
            case 11:
                return TypeAdapters.CLASS;
            case 12:
                return TypeAdapters.STRING_BUFFER;
            case 13:
                return TypeAdapters.URL;
            case 14:
                return TypeAdapters.URI;
            case 15:
                return TypeAdapters.INET_ADDRESS;
            case 16:
                return TypeAdapters.UUID;
            case 17:
                return TypeAdapters.CURRENCY;
            case 18:
                return TypeAdapters.CALENDAR;
            case 19:
                return TypeAdapters.LOCALE;
            case 20:
                return TypeAdapters.JSON_ELEMENT;
            case 21:
                return TypeAdapters.BIT_SET;
            case 22:
                return TypeAdapters.BOOLEAN;
            case 23:
                return TypeAdapters.BOOLEAN_AS_STRING;
            case 24:
                return TypeAdapters.BYTE;
            case 25:
                return TypeAdapters.SHORT;
            case 26:
                return TypeAdapters.INTEGER;
            case 27:
                return TypeAdapters.ATOMIC_INTEGER;
            default:
                return TypeAdapters.ATOMIC_BOOLEAN;
        }
    }

    /**
     * Looks up the delegate again on each call; this costs little, because each case only returns
     * a static constant.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        return target().read(in);
    }

    /**
     * The value is expected to be of the delegate's type, since it is passed through to that
     * delegate unchanged.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        target().write(out, value);
    }
}

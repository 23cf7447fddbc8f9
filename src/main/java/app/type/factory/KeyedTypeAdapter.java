package app.type.factory;

import app.sqltypes.SqlDateAdapter;
import app.sqltypes.SqlTimeAdapter;
import app.sqltypes.SqlTimestampAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * The keyed type-adapter factories: 2 enums, 3 java.sql.Date, 4 java.sql.Time, 5 java.sql.Timestamp.
 * A null result means the factory does not apply to the requested type.
 */
public final class KeyedTypeAdapter implements TypeAdapterFactory {
    public final int key;

    public KeyedTypeAdapter(int i) {
        this.key = i;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        switch (this.key) {
            case 2:
                return TypeAdapters.ENUM_FACTORY.create(gson, typeToken);
            case 3:
                return rawType == java.sql.Date.class ? new SqlDateAdapter() : null;
            case 4:
                return rawType == Time.class ? new SqlTimeAdapter() : null;
            default:
                // The timestamp adapter goes through whatever adapter the Gson instance uses for dates.
                return rawType == Timestamp.class ? new SqlTimestampAdapter(gson.getAdapter(Date.class)) : null;
        }
    }
}

/*
 * A Gson factory that returns one fixed adapter when the requested raw type is identical to either
 * of two classes. For any other type it returns null, which lets Gson try its next factory. The
 * kind field changes only the order of the class names in toString; create behaves the same for
 * every kind.
 */
package app.type.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter for either of two raw types.
 */
public final class TypeMatchFactory implements TypeAdapterFactory {
    public final int kind;
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public TypeMatchFactory(Class cls, Class cls2, TypeAdapter typeAdapter, int i) {
        this.kind = i;
        this.firstType = cls;
        this.secondType = cls2;
        this.adapter = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson jsonParser, TypeToken gsonTypeHelper) {
        int i = this.kind;
        TypeAdapter typeAdapter = this.adapter;
        Class cls = this.secondType;
        Class cls2 = this.firstType;
        switch (i) {
            case 0:
                // The comparison is by identity, not assignability, so a subclass of either class
                // gets null.
                Class rawType = gsonTypeHelper.getRawType();
                if (rawType != cls2) {
                    if (rawType != cls) {
                        return null;
                    }
                }
                return typeAdapter;
            default:
                Class rawType2 = gsonTypeHelper.getRawType();
                if (rawType2 != cls2) {
                    if (rawType2 != cls) {
                        return null;
                    }
                }
                return typeAdapter;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        TypeAdapter typeAdapter = this.adapter;
        Class cls = this.secondType;
        Class cls2 = this.firstType;
        switch (i) {
            case 0:
                // Kind 0 prints the second class first: a pair built from Integer.TYPE and
                // Integer.class reads Factory[type=java.lang.Integer+int,adapter=...].
                StringBuilder sb = new StringBuilder("Factory[type=");
                sb.append(cls.getName());
                sb.append("+");
                sb.append(cls2.getName());
                sb.append(",adapter=");
                sb.append(typeAdapter);
                sb.append("]");
                return sb.toString();
            default:
                // Other kinds print the first class first, so the calendar factory reads
                // java.util.Calendar+java.util.GregorianCalendar.
                StringBuilder sb2 = new StringBuilder("Factory[type=");
                sb2.append(cls2.getName());
                sb2.append("+");
                sb2.append(cls.getName());
                sb2.append(",adapter=");
                sb2.append(typeAdapter);
                sb2.append("]");
                return sb2.toString();
        }
    }
}

/*
 * Gives Gson one fixed adapter for types that match a stored class, and returns null otherwise so
 * Gson asks its next factory; create and toString branch on kind the same way.
 */
package app.type.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter for one type. Kind 0 matches the raw type exactly; kind 1 matches the
 * type and its subtypes (a type-hierarchy factory).
 */
public final class SimpleTypeFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter adapter;
    public final int kind;

    public SimpleTypeFactory(Class cls, TypeAdapter typeAdapter, int i) {
        this.type = cls;
        this.adapter = typeAdapter;
        this.kind = i;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        // Every kind other than 0 takes the default branch, so it behaves like kind 1.
        switch (this.kind) {
            case 0:
                return rawType == this.type ? this.adapter : null;
            default:
                // With type Number, Integer matches here because Number.isAssignableFrom(Integer)
                // is true, whereas case 0 would return null for it.
                return this.type.isAssignableFrom(rawType) ? this.adapter : null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Factory[type=" + this.type.getName() + ",adapter=" + this.adapter + "]";
            default:
                return "Factory[typeHierarchy=" + this.type.getName() + ",adapter=" + this.adapter + "]";
        }
    }
}

package app.core;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement utilities that check and store parameter values.
 */
public class r1_2 {
    /** The value if it is of a type a parameter may hold, else null. */
    public Object l0(Object value, String name) {
        if (value instanceof String || value instanceof Long || value instanceof Integer || value instanceof Double
                || value instanceof Float || value instanceof Boolean) {
            return value;
        }
        return null;
    }

    /** Puts a checked value back into the bundle. */
    public void U(String name, Bundle bundle, Object value) {
        if (value instanceof Long || value instanceof Integer) {
            bundle.putLong(name, ((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            bundle.putDouble(name, ((Number) value).doubleValue());
        } else {
            bundle.putString(name, String.valueOf(value));
        }
    }
}

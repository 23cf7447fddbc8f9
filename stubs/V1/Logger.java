package V1;

/**
 * Stand-in for a Google Play services SDK internal (its argument checks), which cannot be had
 * here: n() rejects an empty string, s() a null.
 */
public final class Logger {
    private Logger() {
    }

    public static String n(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Object s(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

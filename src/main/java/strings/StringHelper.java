package strings;

/**
 * String joining helper.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** The three strings joined, e.g. ("size", "=", "3") gives "size=3". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

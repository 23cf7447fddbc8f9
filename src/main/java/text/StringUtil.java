package text;

/**
 * String concatenation the minifier outlined into one shared helper.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** a, b and c joined in that order. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}

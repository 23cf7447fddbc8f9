package c;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * Joins three strings.
 */
public final class h_2 {
    private h_2() {
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }
}

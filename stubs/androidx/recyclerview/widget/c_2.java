package androidx.recyclerview.widget;

/**
 * Stand-in for a Google Mobile Ads SDK internal (its timing report), which cannot be had here;
 * R8 placed it in this package. Nothing is reported.
 */
public final class c_2 {
    private c_2() {
    }

    public static void j(Object report, String name, long elapsedMillis) {
    }
}

package z2;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The ad SDK's error log: nothing is recorded.
 */
public final class EditorFragment {
    private EditorFragment() {
    }

    public static void l(String message, Throwable error) {
    }
}

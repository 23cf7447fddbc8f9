package A2;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The ad SDK's log: nothing is recorded.
 */
public final class g_2 {
    private g_2() {
    }

    public static void h(String message, Throwable error) {
    }
}

// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated H4.g_2): j = the fetch back-off
// durations, in minutes, used between retries.
package H4;

public final class g_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    private g_2() {
    }
}

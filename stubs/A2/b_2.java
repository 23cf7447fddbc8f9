// Stand-in for Google Mobile Ads' internal executors (obfuscated A2.b_2): b is the background executor.
package A2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();

    private b_2() {
    }
}

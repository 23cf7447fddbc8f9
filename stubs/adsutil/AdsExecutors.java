// Stand-in for Google Mobile Ads' internal executors (named adsutil.AdsExecutors here).
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor secondaryExecutor = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}

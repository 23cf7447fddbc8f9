// Stand-in for Google Mobile Ads' internal executors (named app.adsupport.AdExecutors), which cannot
// be had here: background is a plain background executor for the SDK-side tasks the code queues.
package app.adsupport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private AdExecutors() {
    }
}

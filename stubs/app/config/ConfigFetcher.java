package app.config;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Firebase Remote Config SDK internal (its real-time fetch handler), which cannot
 * be had here. There is no config server: it is never active, so nothing is fetched and the app
 * keeps the defaults it registered.
 */
public class ConfigFetcher {
    public final Metadata metadata = new Metadata();
    public final Object clock = new Object();
    public Object installations;
    public Executor executor = Runnable::run;

    public boolean isActive() {
        return false;
    }

    public void scheduleRetry() {
    }

    /** The fetch metadata: no backoff. */
    public static final class Metadata {
        public BackoffInfo getBackoff() {
            return new BackoffInfo(new Date(0L));
        }
    }
}

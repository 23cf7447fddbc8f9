package app.metrics;

import java.util.List;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * client metrics: time window, dropped events per backend, storage and app namespace.
 */
public final class LogMetrics {
    public final GlobalLogState window;
    public final List logSourceMetrics;
    public final StorageSummary globalMetrics;
    public final String appNamespace;

    public LogMetrics(GlobalLogState window, List logSourceMetrics, StorageSummary globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}

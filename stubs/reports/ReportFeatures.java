package reports;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here.
 * Which reports are collected.
 */
public final class ReportFeatures {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public ReportFeatures(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}

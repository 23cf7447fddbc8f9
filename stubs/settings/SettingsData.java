/*
 * Keeps the given values only: Crashlytics' Settings also answers isExpired, which this stub
 * lacks.
 */
package settings;

import limits.EventLimits;
import reports.ReportFeatures;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here.
 * Parsed crash-reporting settings.
 */
public final class SettingsData {
    public final long expiresAtMillis;
    public final EventLimits sessionData;
    public final ReportFeatures featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, EventLimits sessionData, ReportFeatures featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}

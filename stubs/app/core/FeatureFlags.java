package app.core;

import com.google.android.gms.internal.measurement.PhenotypeFlag;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement feature flags; each answers its default, off.
 */
public final class FeatureFlags {
    public static final PhenotypeFlag RETRY_TRIGGERS = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag BACKGROUND_SEQUENCE = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag SESSION_ON_RESUME = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag TRIGGER_TIMESTAMPS = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag TRIGGER_REGISTRATION = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag MANIFEST_CONSENT_STATUS = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag CONSENT_UPDATE_FLAG = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag TRIGGER_URI_MAX_AGE = new PhenotypeFlag(Long.valueOf(0L));
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement feature flags; each answers its default, off.
 */
public final class FeatureFlags {
    public static final ConfigFlag RETRY_TRIGGERS = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag BACKGROUND_SEQUENCE = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag SESSION_ON_RESUME = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag TRIGGER_TIMESTAMPS = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag TRIGGER_REGISTRATION = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag MANIFEST_CONSENT_STATUS = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag CONSENT_UPDATE_FLAG = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag TRIGGER_URI_MAX_AGE = new ConfigFlag(Long.valueOf(0L));
}

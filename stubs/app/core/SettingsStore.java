package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement settings store: no Google or AdMob app id is configured here.
 */
public class SettingsStore extends MeasurementComponent {
    public long timestamp;
    public String currentId;
    public long configVersion;
    public String admobAppId;

    public SettingsStore() {
        super(null);
    }

    public SettingsStore(AppComponent app) {
        super(app);
    }

    /** No Google app id is configured here. */
    public String getGoogleAppId() {
        return "";
    }

    public String getGmpAppId() {
        return "";
    }

    /** The app's package name, if there is a context. */
    public String getAppName() {
        return getContext() == null ? null : getContext().getPackageName();
    }

    /** Whether a feature flag is on for an app: its default. */
    public boolean isEnabled(String appId, com.google.android.gms.internal.measurement.PhenotypeFlag flag) {
        Object value = flag.a();
        return value instanceof Boolean && (Boolean) value;
    }

    /** Nothing to refresh. */
    public void refresh() {
    }
}

package app.core;

import com.google.android.gms.internal.measurement.PhenotypeFlag;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement service config: each flag answers its default, the manifest sets nothing.
 */
public class ServiceConfig {
    public ClientConfig clientConfig;
    public String debugApp;

    public boolean isEnabled(String appId, PhenotypeFlag flag) {
        Object value = flag.a();
        return value instanceof Boolean && (Boolean) value;
    }

    public boolean getFlag(String appId, PhenotypeFlag flag) {
        return isEnabled(appId, flag);
    }

    /** Sessions are not tracked here. */
    public boolean trackSessions() {
        return false;
    }

    /** Measurement is restricted here: nothing is collected. */
    public boolean isRestricted() {
        return true;
    }

    /** A consent default from the manifest: none is set. */
    public ConsentStatus getConsentStatus(String key, boolean allowPolicy) {
        return ConsentStatus.UNINITIALIZED;
    }

    /** A boolean from the manifest: none is set. */
    public Boolean getManifestBoolean(String key) {
        return null;
    }

    public boolean isDebugBuild() {
        return false;
    }
}

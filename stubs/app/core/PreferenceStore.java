package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.eL;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement preference store. Nothing is kept across runs here: values live in memory.
 */
public class PreferenceStore extends MeasurementComponent {
    public final AtomicReference adPersonalization = new AtomicReference();
    public final eL firstOpenTime = new eL();
    public final eL sessionIdStore = new eL();
    public final AtomicReference cachedLink = new AtomicReference();
    public final StringPref instanceIdPref = new StringPref();
    public final StringPref featureRollouts = new StringPref();
    public final EventParameters eventParameters = new EventParameters();
    public final AtomicBoolean initFlag = new AtomicBoolean();
    /** The preferences, once opened: none here. */
    public SharedPreferences rawPreferences;
    private SparseArray triggerTimestamps = new SparseArray();
    private boolean deferredCollection;

    public PreferenceStore(Object app) {
        super(app);
    }

    /** No consent is stored: all uninitialized, from the lowest-precedence source. */
    public ConsentSettings getConsentSettings() {
        return new ConsentSettings((Boolean) null, (Boolean) null, 100);
    }

    public boolean isSourceAllowed(int source) {
        return ConsentSettings.canOverride(source, getConsentSettings().source);
    }

    public SharedPreferences getDefaultPreferences() {
        return getPreferences();
    }

    public void setDeferredCollection(boolean deferred) {
        this.deferredCollection = deferred;
    }

    public SparseArray getTriggerTimestamps() {
        return this.triggerTimestamps;
    }

    public void saveTriggerTimestamps(SparseArray timestamps) {
        this.triggerTimestamps = timestamps;
    }

    /** Whether the session last seen is older than 30 minutes, the measurement default. */
    public boolean isSessionExpired(long timeMillis) {
        return timeMillis - this.sessionIdStore.i() * 1000L > 1800000L;
    }

    /** A string preference. */
    public static final class StringPref {
        private String value;

        public String c() {
            return this.value;
        }

        public void d(String value) {
            this.value = value;
        }
    }

    /** The default event parameters: none are set. */
    public static final class EventParameters {
        public Bundle toBundle() {
            return new Bundle();
        }
    }
}

package app.session;

import app.core.MeasurementComponent;
import app.core.PreferenceStore;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Reads the current session id from the measurement preferences.
 */
public class SessionIdProvider extends MeasurementComponent {
    private final PreferenceStore preferenceStore;

    public SessionIdProvider(Object app) {
        super(app);
        this.preferenceStore = new PreferenceStore(app);
    }

    public PreferenceStore getPreferenceStore() {
        return this.preferenceStore;
    }
}

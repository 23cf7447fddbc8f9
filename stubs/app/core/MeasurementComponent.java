package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Base of the measurement components: app is the owning component. There is no measurement
 * worker here, so the thread and state checks have nothing to check.
 */
public abstract class MeasurementComponent {
    public final Object app;
    public boolean initialized;
    private final DiagnosticLogger logger = new DiagnosticLogger();

    public MeasurementComponent(Object app) {
        this.app = app;
    }

    /** Whether the component finished its own initialization: nothing to initialize. */
    public boolean onInitialize() {
        return false;
    }

    public void initializeComponent() {
        this.initialized = true;
    }

    public void initializeUploadComponent() {
        this.initialized = true;
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public void ensureReady() {
    }

    /** The app context, if the owning component has one. */
    public Context getContext() {
        return this.app instanceof AppComponent ? ((AppComponent) this.app).context : null;
    }

    public DiagnosticLogger getLogger() {
        return this.logger;
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    /** The measurement preferences of the app context. */
    public SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }
}

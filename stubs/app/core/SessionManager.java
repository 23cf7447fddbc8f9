package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement session manager: nothing to set up.
 */
public class SessionManager extends MeasurementComponent {
    public SessionManager(AppComponent app) {
        super(app);
    }

    public void initialize() {
    }
}

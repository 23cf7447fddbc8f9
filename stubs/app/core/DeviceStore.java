package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement device-information store: nothing is stored.
 */
public class DeviceStore extends MeasurementComponent {
    public DeviceStore() {
        super(null);
    }

    public DeviceStore(AppComponent app) {
        super(app);
    }

    public void reset() {
    }
}

package app.core;

import com.google.android.gms.internal.ads.eL;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The upload alarm component of the measurement core: it keeps the first open time.
 */
public class AlarmComponent extends MeasurementComponent {
    public final eL firstOpenTime = new eL();

    public AlarmComponent(MeasurementCore core) {
        super(core);
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A component of the measurement upload core: nothing to set up.
 */
public class ReceiverComponent extends MeasurementComponent {
    public ReceiverComponent(MeasurementCore core) {
        super(core);
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement service's binder implementation: b is its upload core. D3 hands an event to
 * it: there is no upload here, the event is dropped.
 */
public class i0_2 {
    public l1_2 b;

    public void D3(t_2 event, t1_2 appInfo) {
    }
}

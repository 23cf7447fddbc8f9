package app.reactive;

import app.events.SubscriptionEvent;

/**
 * Stand-in for an RxJava 2 internal, which cannot be had as such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * A queued signal: the subscription it concerns and whether it ends the stream.
 */
public class SignalWrapper {
    public final SubscriptionEvent event;
    public final boolean terminal;

    public SignalWrapper(SubscriptionEvent event, boolean terminal) {
        this.event = event;
        this.terminal = terminal;
    }
}

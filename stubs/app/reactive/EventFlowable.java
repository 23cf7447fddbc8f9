package app.reactive;

import io.reactivex.ObservableSource;

/**
 * Stand-in for an RxJava 2 internal, which cannot be had as such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * source is subscribed later, on the scheduler.
 */
public class EventFlowable {
    public ObservableSource source;
}

package app.reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for an RxJava 2 internal, which cannot be had as such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 * downstream gets the delayed signals; disposable is the worker that delayed them.
 */
public class EventObserver {
    public Observer downstream;
    public Disposable disposable;
}

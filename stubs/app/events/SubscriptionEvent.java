package app.events;

/**
 * Stand-in for an RxJava 2 internal (a subscription handed to a processor), which cannot be had as
 * such: R8 merged this library-internal runnable into the app's dispatch class (app.measurement.tasks.MeasurementTask); the real library runs its own copy, so nothing in the app reaches this one.
 */
public interface SubscriptionEvent {
}

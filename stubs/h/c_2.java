package h;

/**
 * Stand-in for an androidx.work internal (the runtime extras of a work), which cannot be had as
 * such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 */
public class c_2 {
}

package R0;

/**
 * Stand-in for an androidx.work internal (the token of a started work), which cannot be had as
 * such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 */
public class w_2 {
}

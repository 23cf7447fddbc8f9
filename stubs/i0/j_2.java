package i0;

/**
 * Stand-in for an androidx.fragment internal (the special-effects controller), which cannot be
 * had as such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 */
public class j_2 {
}

package b4;

/**
 * Stand-in for an androidx.core internal (the holder of a font request's callback), which cannot
 * be had as such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 * c is the callback.
 */
public class GestureWrapper {
    public Object c;
}

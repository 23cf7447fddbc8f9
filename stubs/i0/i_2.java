package i0;

/**
 * Stand-in for an androidx.fragment internal (a running special effect), which cannot be had as
 * such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 * c() marks the effect complete.
 */
public class i_2 {
    public boolean complete;

    public void c() {
        this.complete = true;
    }
}

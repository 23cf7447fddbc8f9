package i0;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for an androidx.fragment internal (a special-effects operation), which cannot be had as
 * such: R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 * a is the final view state (View.VISIBLE, INVISIBLE or GONE), c the fragment.
 */
public class d0_2 {
    public int a;
    public Fragment c;
}

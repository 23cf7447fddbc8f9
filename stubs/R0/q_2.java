package R0;

/**
 * Stand-in for an androidx.work internal (the work processor), which cannot be had as such:
 * R8 merged this library-internal class's runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its own copy, so nothing in the app reaches this one.
 * h(token, extras) starts the work: WorkManager is not part of this build, so nothing starts.
 */
public class q_2 {
    public boolean h(w_2 token, h.c_2 extras) {
        return false;
    }
}

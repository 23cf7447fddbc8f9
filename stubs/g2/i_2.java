package g2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * A transport context (backend name, extras, priority); c(priority) is the same context with
 * another priority.
 */
public class i_2 {
    public d2.d_2 priority = d2.d_2.DEFAULT;

    public i_2 c(d2.d_2 priority) {
        i_2 context = new i_2();
        context.priority = priority;
        return context;
    }
}

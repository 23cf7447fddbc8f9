package g2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * A transport context (backend name, extras, priority); a() is a builder of one (h.c_2),
 * c(priority) is the same context with another priority.
 */
public class i_2 {
    public String backendName;
    public byte[] extras;
    public d2.d_2 priority = d2.d_2.DEFAULT;

    public static h.c_2 a() {
        return new h.c_2();
    }

    public i_2 c(d2.d_2 priority) {
        i_2 context = new i_2();
        context.backendName = this.backendName;
        context.extras = this.extras;
        context.priority = priority;
        return context;
    }
}

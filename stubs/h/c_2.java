package h;

/**
 * Stand-in for two library internals R8 gave this one obfuscated name, which cannot be had as
 * such. As an androidx.work internal (the runtime extras of a work): R8 merged that class's
 * runnable into the app's dispatch class (app.dispatch.DispatchTask); the real library runs its
 * own copy, so nothing in the app reaches that role. As the Google datatransport (event upload)
 * TransportContext builder (from g2.i_2.a()): K sets the backend name, L the priority, d holds the
 * extras, and f builds the context.
 */
public class c_2 {
    public String backendName;
    public d2.d_2 priority = d2.d_2.DEFAULT;
    public byte[] d;

    public c_2 K(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public c_2 L(d2.d_2 priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public g2.i_2 f() {
        if (this.backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        g2.i_2 context = new g2.i_2();
        context.backendName = this.backendName;
        context.priority = this.priority;
        context.extras = this.d;
        return context;
    }
}

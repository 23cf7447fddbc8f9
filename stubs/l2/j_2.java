package l2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The uploader: its context (a), event store (c), scheduler (d), guard (f) and clock (g). There
 * are no backends here, so an upload attempt (a) sends nothing.
 */
public class j_2 {
    public android.content.Context a;
    public m2.d_2 c = new m2.k_2();
    public l_2 d;
    public n2.c_2 f;
    public Object g = new o2.c_2();

    /** Uploads the pending events of a transport context; no backend is registered here. */
    public void a(g2.i_2 transportContext, int attempt) {
    }
}

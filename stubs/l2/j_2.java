package l2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The uploader: its event store (c), scheduler (d), guard (f) and clock (g).
 */
public class j_2 {
    public m2.d_2 c = new m2.k_2();
    public Object d;
    public n2.c_2 f;
    public Object g = new o2.c_2();
}

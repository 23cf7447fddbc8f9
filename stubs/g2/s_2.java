package g2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * transport runtime; a() is the instance, d its uploader, which has no backend to send to.
 */
public final class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public final l2.j_2 d = new l2.j_2();

    public static s_2 a() {
        return INSTANCE;
    }
}

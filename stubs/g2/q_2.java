package g2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * transport, sending to the transport context a.
 */
public class q_2 {
    public final i_2 a;

    public q_2(i_2 a) {
        this.a = a;
    }
}

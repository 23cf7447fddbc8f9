package g2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * A transport context (backend name, extras, priority).
 */
public class i_2 {
}

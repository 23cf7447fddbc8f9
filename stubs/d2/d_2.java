package d2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * priority of a transport context.
 */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

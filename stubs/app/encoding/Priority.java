package app.encoding;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * priority of a transport context.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

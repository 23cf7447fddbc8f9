package d2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * transformer of a value into another (apply).
 */
public interface g_2 {
    Object apply(Object input);
}

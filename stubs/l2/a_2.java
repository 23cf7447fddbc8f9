package l2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * scheduler config (delays and flags per priority).
 */
public class a_2 {
}

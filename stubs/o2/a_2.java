package o2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * A clock.
 */
public interface a_2 {
    long a();
}

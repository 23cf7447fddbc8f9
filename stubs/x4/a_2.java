package x4;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the
 * handler told when a deferred component becomes available.
 */
public interface a_2 {
    void d(c_2 provider);
}

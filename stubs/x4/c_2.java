package x4;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a
 * provider of a component that may arrive later; get() gives it.
 */
public interface c_2 {
    Object get();
}

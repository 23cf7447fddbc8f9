package j4;

import java.util.Set;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the container a component
 * factory reads its dependencies from; d gives every component registered under a key.
 */
public interface c_2 {
    Set d(Z3.r_2 key);
}

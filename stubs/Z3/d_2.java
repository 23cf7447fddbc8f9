package Z3;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a component factory, which
 * builds a component (h) from the container holding its dependencies.
 */
public interface d_2 {
    Object h(j4.c_2 container);
}

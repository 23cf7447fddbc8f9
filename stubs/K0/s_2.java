package K0;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a callback told of a failure
 * (a).
 */
public interface s_2 {
    void a(Exception failure);
}

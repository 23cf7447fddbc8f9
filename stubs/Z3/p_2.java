package Z3;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: an
 * optional component provider. Until the component arrives, b is d (the empty provider) and a is
 * the handler waiting for it.
 */
public class p_2 {
    public static final x4.c_2 d = () -> null;

    public x4.a_2 a;
    public volatile x4.c_2 b = d;
}

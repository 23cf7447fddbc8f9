package billing;

import java.util.ArrayDeque;

/**
 * Stand-in for a Firebase SDK internal (the messaging shared-preferences queue), which cannot be
 * had here. Its queue stays empty and no listener is registered.
 */
public class b_2 {
    /** The queued entries, an ArrayDeque of strings. */
    public final Object g = new ArrayDeque();
    /** The registered listener: none. */
    public Object f;
}

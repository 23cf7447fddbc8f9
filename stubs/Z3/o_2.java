package Z3;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a
 * lazy set of components: providers are kept in a until the values are first asked for, then the
 * values live in b.
 */
public class o_2 {
    public Set a = Collections.newSetFromMap(new ConcurrentHashMap());
    public volatile Set b;
}

package m2;

import java.util.Iterator;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The SQLite event store. There is no database here: its own queries (m2.f_2) get the answers of
 * an empty store and any other function is not run.
 */
public class k_2 implements d_2, n2.c_2 {
    public final o2.c_2 d = new o2.c_2();

    /** Runs a function in a transaction. */
    public Object f(Object function) {
        if (function instanceof f_2) {
            return ((f_2) function).apply(null);
        }
        return null;
    }

    /** The ids as an SQL list, e.g. "(1,2)". */
    public static String n(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }
}

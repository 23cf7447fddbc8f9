package m2;

import java.util.Iterator;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The SQLite event store (the in-memory store of app.persistence.SqliteEventStore). Its pending
 * queries (m2.f_2) get the answers of a store with nothing to upload; other functions run on the
 * in-memory database. It is also its own guard (k runs a critical section) and has its config (f).
 */
public class k_2 extends app.persistence.SqliteEventStore implements d_2, n2.c_2 {
    /** The default payload encoding. */
    public static final d2.c_2 h = new d2.c_2("proto");

    public final o2.c_2 d = new o2.c_2();
    public final Config f = new Config();

    /** Applies the function to the cursor and closes the cursor. */
    public static Object u(android.database.Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The store's config: c = how long to wait for a locked database, in milliseconds. */
    public static final class Config {
        public int c = 10000;
    }

    /** The database. */
    public android.database.sqlite.SQLiteDatabase c() {
        return getDb();
    }

    /** Runs a critical section under the guard. */
    public Object k(n2.b_2 criticalSection) {
        return criticalSection.execute();
    }

    /** Runs a function in a transaction. */
    public Object f(Object function) {
        if (function instanceof f_2) {
            return ((f_2) function).apply(null);
        }
        if (function instanceof app.persistence.TransactionCallback) {
            return runInTransaction((app.persistence.TransactionCallback) function);
        }
        if (function instanceof i_2) {
            return runInTransaction(((i_2) function)::apply);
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

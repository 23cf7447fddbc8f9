package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** A new list of the items, sorted by the comparator; the items themselves are left as they are. */
    public static List sortBy(Comparator comparator, Iterable items) {
        ArrayList sorted = new ArrayList();
        if (items instanceof Collection) {
            sorted.addAll((Collection) items);
        } else {
            for (Object item : items) {
                sorted.add(item);
            }
        }
        Collections.sort(sorted, comparator);
        return sorted;
    }

    /** A read-only list of one item. */
    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }
}

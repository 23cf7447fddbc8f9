/*
 * Singleton comparator that orders Comparable values by their natural order; reversed() hands back
 * the DescendingComparator singleton.
 */
package app.util.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A non-Comparable argument throws ClassCastException here, and a null one fails the
        // checks below.
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }
}

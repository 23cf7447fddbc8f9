package app.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.list.SelectionInfo;

import java.util.List;

/**
 * Small snippets the build outlined into one static helper: interpolation, string joins, gradient
 * entries and the linear layout manager the lists share.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /** (a - b) * t + c: with a the end, b and c the start, the value a fraction t of the way. */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends a then b to builder and returns the whole text. */
    public static String concat(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /** a + b + c. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** Adds a gradient entry (its drawable and name) to a picker's items. */
    public static void add(int drawableRes, String name, List items) {
        items.add(new SelectionInfo(drawableRes, name));
    }

    /** Gives the list a LinearLayoutManager of that orientation (0 horizontal), not reversed. */
    public static void setLayoutManager(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}

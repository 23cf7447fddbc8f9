package app.util;

import java.util.List;

import app.editor.list.FilterItem;
import toolbar.ListItem;

/**
 * Outlined list fillers of the tool adapters: each adds one item to the list it is given.
 */
public final class ItemLists {
    private ItemLists() {
    }

    /** Adds a tool row of the editor tool list, with the same arguments as its constructor. */
    public static void addFilterItem(int titleRes, int iconRes, int toolId, boolean premium, List items) {
        items.add(new FilterItem(titleRes, iconRes, toolId, premium));
    }

    /** Adds a tool of the template photo toolbar with a literal label. */
    public static void add(String title, int iconResId, int type, List items) {
        items.add(new ListItem(title, iconResId, type));
    }
}

package app.util;

import java.util.List;

/**
 * Outlined list filler of the colour palettes: four entries appended in order.
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static void addAll(List list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }
}

package app.palette;

import java.util.ArrayList;

/**
 * The colour swatches the editor offers (text, background, drip and mask colour lists): as "#rrggbb"
 * strings (getColors) and as ARGB ints (colors), in the same order.
 */
public final class ColorPalette {
    private static final String[] HEX = {
            "#ffffff", "#000000", "#f8f8f8", "#9e9e9e", "#607d8b", "#795548",
            "#f44336", "#e91e63", "#ff4081", "#9c27b0", "#673ab7", "#3f51b5",
            "#2196f3", "#03a9f4", "#00bcd4", "#009688", "#4caf50", "#8bc34a",
            "#cddc39", "#ffeb3b", "#ffc107", "#ff9800", "#ff5722", "#f9ca24",
            "#f0932b", "#eb4d4b", "#6ab04c", "#c7ecee", "#22a6b3", "#be2edd",
            "#4834d4", "#130f40", "#30336b", "#95afc0", "#535c68", "#badc58"
    };

    public static final int[] colors = new int[HEX.length];

    static {
        for (int i = 0; i < HEX.length; i++) {
            colors[i] = 0xFF000000 | Integer.parseInt(HEX[i].substring(1), 16);
        }
    }

    private ColorPalette() {
    }

    /** A new list of the swatches as "#rrggbb" strings. */
    public static ArrayList<String> getColors() {
        ArrayList<String> list = new ArrayList<>();
        for (String hex : HEX) {
            list.add(hex);
        }
        return list;
    }
}

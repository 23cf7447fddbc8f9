package app.util;

import android.graphics.PorterDuff;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads the layer files of an unpacked frame zip. A layer file is named by its place in the stack,
 * optionally followed by the blend mode it is drawn with: "1.png", "2.png", "3_screen.png",
 * "4-multiply.png". Files whose names do not start with a number (thumbnails, stray files) are
 * not layers.
 */
public final class ZoomGestureListener {

    private ZoomGestureListener() {
    }

    /**
     * Hands the listener one map from layer number to file name, built from the names of the
     * files found in a frame folder. When two files carry the same number, the later name wins.
     */
    public static void processNames(List<String> names, OnSuccessListener listener) {
        HashMap<Integer, String> layers = new HashMap<>();
        for (String name : names) {
            int index = layerIndex(name);
            if (index >= 0) {
                layers.put(index, name);
            }
        }
        listener.onSuccess(layers);
    }

    /**
     * The layer number a file name starts with, or -1 when it does not start with a digit.
     */
    public static int layerIndex(String name) {
        int end = 0;
        while (end < name.length() && Character.isDigit(name.charAt(end))) {
            end++;
        }
        if (end == 0 || end > 9) {
            return -1;
        }
        return Integer.parseInt(name.substring(0, end));
    }

    /**
     * The PorterDuff mode name given after the layer number ("3_screen.png" gives "SCREEN"), or
     * "SRC_OVER", plain drawing, when the name gives none or an unknown one.
     */
    public static String blendName(String name) {
        int start = 0;
        while (start < name.length() && Character.isDigit(name.charAt(start))) {
            start++;
        }
        int dot = name.lastIndexOf('.');
        int end = dot > start ? dot : name.length();
        String token = name.substring(start, end);
        // Drops the separators between number and mode: "_screen", "-screen", ".screen", " screen".
        int first = 0;
        while (first < token.length() && "_-. ".indexOf(token.charAt(first)) >= 0) {
            first++;
        }
        String mode = token.substring(first).trim().toUpperCase(Locale.ROOT);
        for (PorterDuff.Mode candidate : PorterDuff.Mode.values()) {
            if (candidate.name().equals(mode)) {
                return mode;
            }
        }
        return PorterDuff.Mode.SRC_OVER.name();
    }
}

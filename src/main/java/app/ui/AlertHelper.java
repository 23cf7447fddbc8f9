package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message from a string resource. The first context shows the toast, the second one
 * resolves the text.
 */
public final class AlertHelper {
    private AlertHelper() {
    }

    public static void showMessage(Context context, int resId, Context resources) {
        Toast.makeText(context, resources.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId, Context resources) {
        showMessage(context, resId, resources);
    }

    public static void showAlert(Context context, int resId, Context resources) {
        showMessage(context, resId, resources);
    }

    /** prefix, first, separator and second joined, e.g. a "16:9" ratio. */
    public static String concat(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }
}

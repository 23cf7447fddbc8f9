package app.measurement.tasks;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for a Google Play services SDK internal (the app set id), which cannot be had here.
 * Keeps the app set id in the app's own preferences "app_set_id_storage".
 */
public class AppSetIdHelper {
    public final Context context;

    public AppSetIdHelper(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /** Stores the time the id was last used. */
    public static void recordUsage(Context context) throws AppSetIdException {
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}

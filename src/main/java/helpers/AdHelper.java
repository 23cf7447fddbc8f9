package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's first-run flags (IS_FIRST_INSTALL_APP, IS_FIRST_RATE_APP, the home screen's first
 * opening) in the "MySharedPreferences" file that the splash screen opens.
 */
public final class AdHelper {
    public static final String PREFS_NAME = "MySharedPreferences";

    private static AdHelper instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdHelper(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context);
        }
        return instance;
    }
}

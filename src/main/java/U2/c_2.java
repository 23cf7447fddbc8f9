package U2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference helper used by the splash's consent listener.
 */
public final class c_2 {
    private c_2() {
    }

    /** The app's default preferences file (the one PreferenceManager uses). */
    public static SharedPreferences F(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}

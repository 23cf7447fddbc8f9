package language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app language: the locale chosen on the language screen is saved in preferences and every
 * screen is created with it (BaseActivity.attachBaseContext); until one is chosen the device
 * locale applies.
 */
public final class LocaleUtils {
    public static final String PREFS_NAME = "locale_prefs";
    public static final String KEY_LANGUAGE = "app_language";

    /** The device locale when the app started. */
    public static final Locale defaultLocale = Locale.getDefault();
    /** The locale the app runs in now. */
    public static Locale appLocale = defaultLocale;

    private LocaleUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The saved app locale, or the device locale when none was saved. */
    public static Locale getSavedLocale(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        if (tag == null || tag.isEmpty()) {
            return defaultLocale;
        }
        return Locale.forLanguageTag(tag);
    }

    public static Locale getLocale(Context context) {
        appLocale = getSavedLocale(context);
        return appLocale;
    }

    public static void saveLocale(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        appLocale = locale;
    }
}

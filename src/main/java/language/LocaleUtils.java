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

    /** The languages offered on the language screen, each named in itself. */
    public static ArrayList<LanguageItem> getLanguages() {
        ArrayList<LanguageItem> list = new ArrayList<>();
        list.add(new LanguageItem("English", Locale.ENGLISH));
        list.add(new LanguageItem("Tiếng Việt", new Locale("vi")));
        list.add(new LanguageItem("Español", new Locale("es")));
        list.add(new LanguageItem("Français", Locale.FRENCH));
        list.add(new LanguageItem("Deutsch", Locale.GERMAN));
        list.add(new LanguageItem("Português", new Locale("pt")));
        list.add(new LanguageItem("Italiano", Locale.ITALIAN));
        list.add(new LanguageItem("Русский", new Locale("ru")));
        list.add(new LanguageItem("हिन्दी", new Locale("hi")));
        list.add(new LanguageItem("Bahasa Indonesia", new Locale("in")));
        list.add(new LanguageItem("日本語", Locale.JAPANESE));
        list.add(new LanguageItem("한국어", Locale.KOREAN));
        return list;
    }
}

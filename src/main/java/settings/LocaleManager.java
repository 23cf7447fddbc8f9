package settings;

import android.content.Context;

import language.LocaleUtils;

import java.util.Locale;

/**
 * Applies a chosen app language: saves it, so every screen created from now on uses it.
 */
public final class LocaleManager {
    /** Set by LocaleInitializer before use. */
    public static LocaleManager instance;

    public final Context context;

    public LocaleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void applyLocale(Locale locale) {
        LocaleUtils.saveLocale(context, locale);
    }
}

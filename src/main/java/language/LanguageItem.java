package language;

import java.util.Locale;

/**
 * One row of the language screen: the language's own name and its locale.
 */
public final class LanguageItem {
    public final String name;
    public final Locale locale;

    public LanguageItem(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }
}

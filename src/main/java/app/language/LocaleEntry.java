package app.language;

import java.util.Locale;

/**
 * One row of the language screen: the flag drawable, the string resource naming the language and
 * its locale.
 */
public final class LocaleEntry {
    public final int flagResId;
    public final int nameResId;
    public final Locale locale;

    public LocaleEntry(int flagResId, int nameResId, Locale locale) {
        this.flagResId = flagResId;
        this.nameResId = nameResId;
        this.locale = locale;
    }
}

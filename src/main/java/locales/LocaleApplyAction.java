package locales;

import com.privotra.photoeditor.remover.screen.DirectLanguageActivity;

import java.util.Locale;

/**
 * Follows a language choice, by kind: kind 2 makes the chosen locale the screen's current one and
 * previews the title in it.
 */
public final class LocaleApplyAction {
    public final DirectLanguageActivity activity;
    public final int kind;
    public final Locale locale;

    public LocaleApplyAction(DirectLanguageActivity activity, int kind, Locale locale) {
        this.activity = activity;
        this.kind = kind;
        this.locale = locale;
    }

    public void invoke() {
        switch (kind) {
            case 2:
            default:
                activity.currentLocale = locale;
                activity.applyLocale(locale);
        }
    }
}

package app.language;

import java.util.Locale;

/**
 * The locales the language screen offers, in its order: English, Spanish, French, German,
 * Portuguese, Hindi, Indonesian, Japanese, Korean and Arabic.
 */
public enum LocaleCode {
    first("en"),
    second("es"),
    third("fr"),
    fourth("de"),
    fifth("pt"),
    sixth("hi"),
    seventh("in"),
    eighth("ja"),
    ninth("ko"),
    tenth("ar");

    private final Locale value;

    LocaleCode(String language) {
        this.value = new Locale(language);
    }

    public Locale getValue() {
        return value;
    }
}

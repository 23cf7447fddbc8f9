package handlers;

import java.util.List;

/**
 * What a tap on a language row needs: the language screen and the list of languages shown.
 */
public final class LanguageClickHandler {
    public final Object owner;
    public final List items;

    public LanguageClickHandler(Object owner, List items) {
        this.owner = owner;
        this.items = items;
    }
}

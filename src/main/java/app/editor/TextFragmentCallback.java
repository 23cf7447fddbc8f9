/*
 * Receiver of the text editor's result; handling a cleared text is optional.
 */
package app.editor;

import app.style.ShadowStyles;

public interface TextFragmentCallback {
    void onTextConfirmed(ShadowStyles shadowStyles);

    default void onTextCleared() {
    }
}

/*
 * Immutable pairing of a display label with the BlendMode it applies.
 */
package app.editor.list;

import effects.BlendMode;

public final class BlendModeItem {
    public final String label;
    public final BlendMode mode;

    public BlendModeItem(String label, BlendMode mode) {
        this.label = label;
        this.mode = mode;

    }
}

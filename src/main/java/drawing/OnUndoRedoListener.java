package drawing;

/**
 * Told how to tint the photo editor's undo and redo icons: true tints one with the highlight colour.
 * The editor highlights undo while the history index is before the last entry and redo while it is
 * past the first.
 */
public interface OnUndoRedoListener {
    void setUndoIconTint(boolean highlight);

    void setRedoIconTint(boolean highlight);
}

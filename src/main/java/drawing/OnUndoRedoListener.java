package drawing;

/** Told whether the photo editor's undo and redo buttons can be used now. */
public interface OnUndoRedoListener {
    void setUndoIconTint(boolean enabled);

    void setRedoIconTint(boolean enabled);
}

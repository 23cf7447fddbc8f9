package app.editor.tools;

/**
 * Told about an editor tool panel: it opened, its content is ready, its work progresses, it was
 * dismissed.
 */
public interface ToolListener {
    void onOpened();

    void onReady();

    void onProgress(float progress);

    void onDismissed();
}

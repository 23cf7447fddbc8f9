package editor;

/**
 * The photo editor screen as the owner the preview tool reports to (PreviewDialogFragment.tool in
 * the first sources). Nothing is called through it: the screen receives results through
 * app.editor.BitmapCallback.
 */
public interface TouchHelper {
}

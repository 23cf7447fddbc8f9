/*
 * Callback that reports which background color item was chosen.
 */
package app.editor.list;

public interface OnSelectionListener {
    void onItemSelected(BackgroundColorItem item);
}

/*
 * Pairs a list position with its text label for ItemSelectListener callbacks.
 */
package app.editor.list;

public final class SelectionInfo {
    public final String label;
    public final int position;

    public SelectionInfo(int position, String label) {
        this.position = position;
        this.label = label;
    }
}

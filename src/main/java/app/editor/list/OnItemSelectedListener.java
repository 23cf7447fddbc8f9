/*
 * Receives the SelectionEvent of a tapped row; ToolViewHolder calls it with the item at the tapped
 * position.
 */
package app.editor.list;

public interface OnItemSelectedListener {
    void onItemSelected(SelectionEvent selectionEvent);
}

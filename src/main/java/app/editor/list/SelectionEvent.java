/*
 * Plain data for one selectable row, holding its position and a checked flag, handed to
 * OnItemSelectedListener.
 */
package app.editor.list;

public final class SelectionEvent {
    public boolean checked;
    public int position;
}

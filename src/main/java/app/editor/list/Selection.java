/*
 * Plain record of a list position and whether it is selected.
 */
package app.editor.list;

public final class Selection {
    public int position;
    public boolean selected;
}

/*
 * Mutable color list entry; a type of "Color" marks the entry that opens the picker.
 */
package app.editor.list;

public final class OptionItem {
    public int color;
    public boolean selected;
    public String type;
}

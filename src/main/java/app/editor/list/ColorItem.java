/*
 * Mutable text-color entry holding an ARGB color and a useColor flag.
 */
package app.editor.list;

public final class ColorItem {
    public int color;
    public boolean useColor;
}

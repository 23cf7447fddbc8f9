/*
 * Mutable holder for one int color value.
 */
package app.editor.list;

public final
class ColorModel {
    public int value;
}

/*
 * Mutable holder for a single int color read on click.
 */
package app.editor.list;

public final class FilterColor {
    public int color;
}

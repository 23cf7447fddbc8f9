/*
 * Plain values for one background choice, read by OptionHolder when its cell is clicked.
 */
package app.editor.list;

public final class BackgroundOption {
    public boolean solid;
    public String kind;
    public int colorValue;
}

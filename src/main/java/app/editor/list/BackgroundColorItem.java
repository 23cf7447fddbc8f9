package app.editor.list;

/**
 * BackgroundColorItem holds a title resource id, a subtitle and a mutable selected flag.
 */
public final class BackgroundColorItem {

    public final int titleResId;
    public final String subtitle;
    public boolean selected;

    public BackgroundColorItem(int titleResId, String subtitle) {
        this.titleResId = titleResId;
        this.subtitle = subtitle;
    }

    /**
     * This constructor gives an empty subtitle and starts selected. The two-argument form leaves
     * selected false.
     */
    public BackgroundColorItem(int titleResId) {
        this.titleResId = titleResId;
        this.subtitle = "";
        this.selected = true;
    }
}

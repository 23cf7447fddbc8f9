package app.editor.list;

/**
 * OptionItem2 holds a title resource id, a subtitle and a mutable selected flag.
 */
public final class OptionItem2 {

    public final int titleResId;
    public final String subtitle;
    public boolean selected;

    public OptionItem2(int titleResId, String subtitle) {
        this.titleResId = titleResId;
        this.subtitle = subtitle;
    }

    /**
     * This constructor gives an empty subtitle and starts selected. The two-argument form leaves
     * selected false.
     */
    public OptionItem2(int titleResId) {
        this.titleResId = titleResId;
        this.subtitle = "";
        this.selected = true;
    }
}

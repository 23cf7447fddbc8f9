package app.collage.ui;

/**
 * One tool of the collage photo toolbar (filter, crop, rotate, flip, swap...): its title, icon and the tool type the click handler switches on.
 */
public class ToolItem {
    public final String title;
    public final int iconResId;
    public final int type;

    public ToolItem(String title, int iconResId, int type) {
        this.title = title;
        this.iconResId = iconResId;
        this.type = type;
    }
}

package toolbar;

/**
 * One tool of the collage/template cell toolbar (delete, copy, replace, mirror, border...): its title, icon and the tool type the click handler switches on.
 */
public class ToolbarItem {
    public final String title;
    public final int iconResId;
    public final int type;

    public ToolbarItem(String title, int iconResId, int type) {
        this.title = title;
        this.iconResId = iconResId;
        this.type = type;
    }
}

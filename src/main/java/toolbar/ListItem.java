package toolbar;

/**
 * One tool of the template photo toolbar (swap, filter, crop, flip...): its title, icon and the tool type the click handler switches on.
 */
public class ListItem {
    public final String title;
    public final int iconResId;
    public final int type;

    public ListItem(String title, int iconResId, int type) {
        this.title = title;
        this.iconResId = iconResId;
        this.type = type;
    }
}

package app.collage.ui;

/**
 * One tool of the template editor's toolbar (text, file, brush, background, blur edge, outline,
 * frame...): its title, icon and the tool type the click handler switches on.
 */
public class TemplateItem {
    public final String title;
    public final int iconRes;
    public final int type;

    public TemplateItem(String title, int iconRes, int type) {
        this.title = title;
        this.iconRes = iconRes;
        this.type = type;
    }
}

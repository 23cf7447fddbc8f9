package app.ratio;

/**
 * One aspect-ratio choice of the ratio lists (crop, canvas, collage): a width:height pair and the
 * title the row shows ("1:1", "Post", "Origin"...).
 */
public class LayoutSelection {
    public final int width;
    public final int height;
    public final String title;

    public LayoutSelection(int width, int height, String title) {
        this.width = width;
        this.height = height;
        this.title = title;
    }
}

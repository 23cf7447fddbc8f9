package app.render.config;

/**
 * How a picture is fitted into the view that shows it (the fitMode of a filter pass): the whole
 * picture inside the view with its aspect ratio kept, or the view filled and the overflow cut.
 */
public final class RenderOptions {
    public static final int FIT_CENTER = 0;
    public static final int CENTER_CROP = 1;

    public final int scaleType;

    public RenderOptions(int scaleType) {
        this.scaleType = scaleType;
    }
}

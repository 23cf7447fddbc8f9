package size;

/** A width and a height, in pixels or as the two terms of an aspect ratio. */
public class BaseSize {
    public final int width;
    public final int height;

    public BaseSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package app.measurement.tasks;

/**
 * Size in pixels of the picture the animated GL filters render. The preview dialog records it
 * before rendering starts; the filters read it for their "width"/"height" uniforms.
 */
public final class ImageSize {
    public static int width;
    public static int height;

    private ImageSize() {
    }
}

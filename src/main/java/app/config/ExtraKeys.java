package app.config;

/**
 * Pixel sizes the editor works with: thumbnails loaded for effect previews, the base size of an
 * export, the longest side a picked photo is decoded to, and the preview bitmap size.
 */
public final class ExtraKeys {
    /** Side of the square effect/overlay preview images loaded through Glide. */
    public static final int imageSize = 1080;
    /** Shorter side of an exported collage/sticker layout. */
    public static final int baseSize = 1440;
    /** Longest side a loaded photo is scaled down to. */
    public static final int maxImageSize = 2048;
    /** Side of the scaled copy PhotoEditorView hands out. */
    public static final int scaleSize = 1080;

    private ExtraKeys() {
    }
}

package picker.touch;

/**
 * Marks the owner a TouchImageView tells when its image is touched or moved (the background
 * editor, which then drops its sticker selection).
 */
public interface StickerCallback {
}

package app.sticker;

/**
 * What a StickerView reports about its stickers. Every event has an empty default, so a listener
 * overrides only what it reacts to.
 */
public interface StickerListener {
    default void onStickerAdded(Sticker sticker) {
    }

    /** A tap on a sticker (it becomes the selected one). */
    default void onStickerSelected(Sticker sticker) {
    }

    default void onStickerDeleted() {
    }

    /** A drag of a sticker ended. */
    default void onStickerMoved() {
    }

    /** A two-finger zoom/rotate of a sticker ended. */
    default void onStickerZoomed() {
    }

    default void onStickerFlipped() {
    }

    /** A second tap on the selected sticker: open it for editing (text stickers). */
    default void onStickerEdit(Sticker sticker) {
    }

    default void onStickerTouchedDown() {
    }

    default void onStickerTouchedUp() {
    }

    /** The view refused another sticker because it holds as many as it allows. */
    default void onStickerLimitReached() {
    }
}

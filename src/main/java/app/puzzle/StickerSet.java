package app.puzzle;

/**
 * A group of sticker items with the index of the selected one (-1 for none).
 */
public final class StickerSet {

    public final StickerItem[] items;
    /**
     * -1 means none; any other value must index items.
     */
    public int selectedIndex = -1;

    public StickerSet(StickerItem[]  items) {
        this.items = items;
    }
}

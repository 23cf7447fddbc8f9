package app.comparators;

import app.sticker.StickerLayer;

import java.util.Comparator;

/**
 * Comparators merged into one class; id picks the order. Id 10 orders sticker layers by their
 * index, lowest first.
 */
public final class KeyComparator implements Comparator {
    public final int id;

    public KeyComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((StickerLayer) a).index, ((StickerLayer) b).index);
    }
}

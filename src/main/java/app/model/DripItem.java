package app.model;

import app.data.ItemData;

/**
 * One cell of the drip background list: id is the drip's display name, itemData its thumbnail and
 * picture, name the catalogue folder it comes from; hasBadge marks the first picture of a folder.
 * selected is set while it is the picked cell.
 */
public final class DripItem {
    public final String id;
    public final ItemData itemData;
    public final String name;
    public final boolean hasBadge;
    public boolean selected;

    public DripItem(String id, ItemData itemData, String name, boolean hasBadge) {
        this.id = id;
        this.itemData = itemData;
        this.name = name;
        this.hasBadge = hasBadge;
    }
}

package app.model;

import app.data.ItemData;

/**
 * One cell of a grouped resource list (backgrounds, frames, textures): the name of the pack it
 * belongs to, its catalogue entry, and locked, set on the first item of each pack (the list marks
 * it). A click on it is handled only while enabled.
 */
public final class ColorItem {
    public final String id;
    public final ItemData data;
    public final boolean locked;
    public boolean enabled = true;

    public ColorItem(String id, ItemData data, boolean locked) {
        this.id = id;
        this.data = data;
        this.locked = locked;
    }
}

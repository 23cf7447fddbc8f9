package app.model;

/**
 * One icon of a filter or adjustment tool list: the drawable shown, and whether it carries the
 * lock mark.
 */
public final class FilterItem {
    public final boolean locked;
    public final int source;

    public FilterItem(boolean locked, int source) {
        this.locked = locked;
        this.source = source;
    }
}

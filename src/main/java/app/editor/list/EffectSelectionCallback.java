package app.editor.list;

/**
 * Marks the owner of a StyleOptionAdapter of blend modes (the overlay dialog); a tapped mode is
 * applied to its preview (FilterItemClickListener).
 */
public interface EffectSelectionCallback {
}

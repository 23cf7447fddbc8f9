package app.editor.list;

/**
 * Marks the owner of a StyleOptionAdapter of colour options (the drip dialog); a tapped colour
 * tints its drip and frame (ColorOptionViewHolder).
 */
public interface ColorOptionListener {
}

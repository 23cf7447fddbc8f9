package app.editor.list;

/**
 * Receives only the index; the receiver looks up the item itself.
 */
public interface PositionListener {
    /**
     * Called when an item in the adapter is clicked.
     *
     * @param itemIndex The zero‑based index of the clicked item.
     */
    void onPositionClicked(int itemIndex);
}

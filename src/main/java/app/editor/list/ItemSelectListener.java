package app.editor.list;

/**
 * Implemented by whoever sets StyleOptionAdapter.listener for SelectionInfo rows.
 */
public interface ItemSelectListener {
    /**
     * Invoked when an item is selected.
     * @param info the selected item
     */
    void onItemSelected(SelectionInfo info);
}

package entries;

/**
 * Listener a loader's render output is handed to (AbstractLoader.setListener); loaders that only
 * decode a bitmap, such as FileBitmapLoader, keep none.
 */
public interface EntryListener {
}

package app.listeners;

/**
 * Receives the resource folder name that the catalogue requests are built with.
 */
public interface FolderNameListener {
    void onNameEntered(String name);
}

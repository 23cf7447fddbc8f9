package app.album;

/**
 * One saved picture of the album: its file path and last-modified time (newest first in the
 * grid).
 */
public final class AlbumItem {
    public String path;
    public long lastModified;
}

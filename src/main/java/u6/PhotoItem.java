package u6;

/**
 * One picture of the device gallery (MediaStore id and file path) as the picker lists and
 * selects it; lists of them travel between screens as JSON (SELECTED_PHOTOS, ORIGINAL_PHOTOS).
 */
public final class PhotoItem {
    public int id;
    public String path;
    /** Index in the picker's selection, set when the photo is selected. */
    public int position;

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        PhotoItem other = (PhotoItem) o;
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}

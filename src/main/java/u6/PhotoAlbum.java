package u6;

import java.util.ArrayList;

/**
 * One gallery folder (MediaStore bucket) of the picker, or the combined "all images" album.
 * Albums are equal when their bucket id (coverPhotoPath) is equal.
 */
public final class PhotoAlbum {
    public String name;
    /** The MediaStore bucket id, or "ALL" for the combined album. */
    public String coverPhotoPath;
    /** Path of the album's first photo, shown as its cover. */
    public String firstImagePath;
    public final ArrayList<PhotoItem> photos = new ArrayList<>();
    private final ArrayList<String> paths = new ArrayList<>();

    /** Paths of the album's photos, in order. */
    public ArrayList<String> getPhotoPaths() {
        paths.clear();
        for (PhotoItem photo : photos) {
            paths.add(photo.path);
        }
        return paths;
    }

    public ArrayList<String> getItems() {
        return getPhotoPaths();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoAlbum)) {
            return false;
        }
        String id = ((PhotoAlbum) o).coverPhotoPath;
        return coverPhotoPath != null ? coverPhotoPath.equals(id) : id == null;
    }

    @Override
    public int hashCode() {
        return coverPhotoPath != null ? coverPhotoPath.hashCode() : 0;
    }
}

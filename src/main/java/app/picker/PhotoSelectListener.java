package app.picker;

import u6.PhotoItem;

/**
 * Told when a photo of the picker grid is tapped (or, with a null photo, when the selection is
 * cleared); returns false when the tap was ignored or refused.
 */
public interface PhotoSelectListener {
    boolean onPhotoSelected(PhotoItem photo, int selectedCount, boolean isError);
}

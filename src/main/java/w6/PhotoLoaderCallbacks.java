/*
 * Builds a CursorLoader over the external MediaStore images table that returns the id, file path,
 * bucket id and name, date added and size of each JPEG or PNG picture (and of GIFs too when
 * showGif is set), newest first. The constructor sets up the whole query, so the loader is ready
 * to start once it has been built.
 */
package w6;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * The picker's MediaStore query: every picture (GIFs only when showGif) with the columns the album
 * builder reads, newest first.
 */
public final class PhotoLoaderCallbacks extends CursorLoader {
    /**
     * A cursor from this loader holds only these six columns, in this order.
     */
    private static final String[] PROJECTION = {
            "_id", "_data", "bucket_id", "bucket_display_name", "date_added", "_size"
    };

    public PhotoLoaderCallbacks(Context context, boolean showGif) {
        super(context);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setProjection(PROJECTION);
        setSortOrder("date_added DESC");
        if (showGif) {
            // The four placeholders are bound in order to the four MIME types below, so the two
            // counts must match; the three-type branch keeps the same pairing.
            setSelection("mime_type=? or mime_type=? or mime_type=? or mime_type=?");
            setSelectionArgs(new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"});
        } else {
            setSelection("mime_type=? or mime_type=? or mime_type=?");
            setSelectionArgs(new String[]{"image/jpeg", "image/png", "image/jpg"});
        }
    }
}

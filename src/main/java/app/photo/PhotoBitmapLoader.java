package app.photo;

import android.graphics.Bitmap;

/**
 * Loads the photo a screen shows; the decoded bitmap goes to that screen's photo view (through
 * EventDispatcher2.onBitmapLoaded, which holds this loader).
 */
public final class PhotoBitmapLoader {
    public final PhotoScreen activity;

    public PhotoBitmapLoader(PhotoScreen activity) {
        this.activity = activity;
    }

    /** The screen the photo is for, with the view it is shown in. */
    public static class PhotoScreen {
        public final PhotoView imageView;

        public PhotoScreen(PhotoView imageView) {
            this.imageView = imageView;
        }
    }

    /** A view that shows a photo; with fit it scales the photo to fit inside its bounds. */
    public interface PhotoView {
        void setBitmap(Bitmap bitmap, boolean fit);
    }
}

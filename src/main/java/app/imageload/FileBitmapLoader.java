/*
 * Loads a local image file as a Bitmap on a background thread, shrinks it to fit maxSize on each
 * side, applies its EXIF orientation, and reports the outcome through a LoadCallback. The base
 * class chain drives it: onPreExecute signals the start on the main thread, loadInBackground
 * decodes on the executor, and onPostExecute delivers the bitmap or a failure. Because the
 * executor is shut down after delivery, each instance serves one execute call.
 */
package app.imageload;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;

import entries.EntryListener;

import androidx.exifinterface.media.ExifInterface;

import input.RenderInput;

import java.io.File;
import java.io.InputStream;

import app.config.ExtraKeys;

import app.util.BitmapScaler;

public final class FileBitmapLoader extends AbstractLoader {
    public final Context context;
    public final int maxSize;
    public final LoadCallback callback;

    public FileBitmapLoader(Context context, LoadCallback callback) {
        // Arguments 0, 0 make the base class create the single-thread executor that runs
        // loadInBackground.
        super(0, 0);
        this.context = context;
        this.maxSize = ExtraKeys.maxImageSize;
        this.callback = callback;
    }

    @Override public void prepare() {}
    @Override public Object loadInBackground(Object source) {
        String path = (String) source;
        Bitmap bitmap = null;
        try {
            Uri uri = Uri.fromFile(new File(path));

            Bitmap loaded = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);

            int originalWidth = loaded.getWidth();
            int originalHeight = loaded.getHeight();
            float widthRatio = originalWidth / (float) maxSize;
            float heightRatio = originalHeight / (float) maxSize;
            // The larger ratio sets the scale so that both sides fit; with maxSize 1000, a
            // 4000x3000 image gives ratios 4 and 3 and becomes 1000x750, while an image within the
            // limit is left as it is.
            float ratio = Math.max(widthRatio, heightRatio);
            if (ratio > 1) {
                loaded = Bitmap.createScaledBitmap(loaded, (int)(originalWidth / ratio), (int)(originalHeight / ratio), false);
            }

            // A second stream is opened only to read EXIF; if it comes back null, the result stays
            // null and the load counts as failed.
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                if (inputStream != null) {
                    ExifInterface exif = new ExifInterface(inputStream);
                    int orientation = exif.getAttributeInt("Orientation", 1);
                    Bitmap rotated = BitmapScaler.applyExifOrientation(loaded, orientation);
                    // Recycles the scaled bitmap only when rotation produced a new one.
                    if (rotated != loaded) {
                        loaded.recycle();
                    }
                    bitmap = rotated;
                }
            }
        } catch (Exception ignore) {}
        return bitmap;
    }
    @Override public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            callback.onBitmapLoaded(bitmap);
            callback.onLoadDone();
        } else {
            callback.onLoadFailed();
        }
    }
    @Override public int getPriority() { return 0; }
    @Override public IntentFilter createIntentFilter() { return null; }
    @Override public void onClose() {}
    @Override public Object fromBinder(IBinder binder) { return null; }
    @Override public void onStop() {}
    @Override public void onResume() {}
    @Override public void onPreExecute() {
        callback.onLoadStarted();
    }
    @Override public float getAspectRatio() { return 1.0f; }
    @Override public RenderInput createRenderer() { return null; }
    @Override public void setListener(EntryListener cb) {}
    @Override public void stop() {}
    @Override public void release() {}
}

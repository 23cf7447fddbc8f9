/*
 * Supplies bitmaps to the native image library by decoding files from the activity's assets. It
 * also frees each bitmap once the library reports that it has finished loading it.
 */
package app.photoeditor.callbacks;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privotra.gpuimage.nativePort.CGENativeLibrary;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import java.io.IOException;
import java.io.InputStream;

public final class AssetImageLoader implements CGENativeLibrary.LoadImageCallback {

    public final EditorPhotoActivity activity;

    public AssetImageLoader(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * The path is opened relative to the asset root. If the asset cannot be opened, null is
     * returned and no stream is left open.
     */
    @Override
    public final Bitmap loadImage(String str, Object obj) {
        AssetManager assets = activity.getAssets();
        InputStream inputStream;

        try {
            inputStream = assets.open(str);
        } catch (IOException e) {
            return null;
        }

        // The finally block closes the stream whether decoding succeeds or throws, and any error
        // on close is dropped.
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The bitmap is recycled here, so neither the library nor any caller may draw it after this
     * point.
     */
    @Override
    public final void loadImageOK(Bitmap bitmap, Object obj) {
        bitmap.recycle();
    }
}

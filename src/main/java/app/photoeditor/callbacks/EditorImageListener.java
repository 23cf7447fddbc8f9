package app.photoeditor.callbacks;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.bitmap.BitmapConsumer;

/**
 * Shows a finished bitmap in the editor. Unlike EditorStateListener, it never reads or clears
 * canProcess.
 */
public final class EditorImageListener implements BitmapConsumer {

    public final EditorPhotoActivity activity;

    public EditorImageListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Bitmap bitmap) {
        EditorPhotoActivity activity = this.activity;
        activity.photoEditor.setImageSource(bitmap);
        activity.refreshView();
    }
}

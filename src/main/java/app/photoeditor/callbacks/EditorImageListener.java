/*
 * Receives a finished bitmap, makes it the editor's image and then refreshes the activity's view.
 * The refresh comes after the image change.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.helper.EditorHelper;

public final class EditorImageListener implements EditorHelper {

    public final EditorPhotoActivity activity;

    public EditorImageListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        EditorPhotoActivity activity = this.activity;
        activity.photoEditor.setImageSource(bitmap);
        activity.refreshView();
    }
}

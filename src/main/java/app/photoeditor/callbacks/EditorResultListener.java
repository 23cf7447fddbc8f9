/*
 * A single callback object the editor activity hands to dialogs and loaders. It covers replacing
 * the image, adding a result as a sticker, tinting the undo and redo icons, and handling the
 * sticker-list download. Each method acts on the shared activity, mainly its photo editor, panels
 * and loading dialog.
 */
package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.privotra.libs.resource.models.sticker.GetStickerListener;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.helper.EditorHelper;
import androidx.core.content.ContextCompat;
import drawing.OnUndoRedoListener;
import com.google.gson.Gson;
import callbacks.BitmapCallback;
import app.remover.Logger;
import app.sticker.StickerDrawable;

public final class EditorResultListener implements OnUndoRedoListener, EditorHelper, GetStickerListener, BitmapCallback {

    public final EditorPhotoActivity activity;

    public EditorResultListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Bitmap bitmap) {
        EditorPhotoActivity activity = this.activity;
        activity.photoEditor.setImageSource(bitmap);
        activity.refreshView();
    }

    @Override
    public void onFailure() {
        EditorPhotoActivity activity = this.activity;
        activity.slideDown(activity.emptyStatePanel);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        EditorPhotoActivity activity = this.activity;
        PhotoEditorView photoEditor = activity.photoEditor;
        // The bitmap is wrapped in a BitmapDrawable that uses the activity's resources and is
        // added as a new sticker. The image itself is not replaced.
        StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        photoEditor.stickerView.addSticker(stickerDrawable);
        activity.slideDown(activity.emptyStatePanel);
    }

    /**
     * When true, the undo icon is tinted with colorSave; when false, it is tinted with colorWhite.
     * The view is looked up by id on every call.
     */
    public void setUndoIconTint(boolean z) {
        EditorPhotoActivity activity = this.activity;
        ImageView imageView = (ImageView) activity.findViewById(R.id.undo_button);
        if (z) {
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorSave));
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite));
        }
    }

    /**
     * Same as setUndoIconTint, but for the redo button.
     */
    public void setRedoIconTint(boolean z) {
        EditorPhotoActivity activity = this.activity;
        ImageView imageView = (ImageView) activity.findViewById(R.id.redo_button);
        if (z) {
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorSave));
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite));
        }
    }

    @Override
    public void onError(String str) {
        EditorPhotoActivity activity = this.activity;
        Logger.showMessage(activity, activity.getResources().getString(R.string.error_request));
        activity.hideDialog();
    }

    @Override
    public void onSuccess(StickerResponse response) {
        // A null response returns early, before anything is saved and before the dialog is hidden.
        if (response == null) {
            return;
        }

        EditorPhotoActivity activity = this.activity;
        // The response is stored as JSON under "key_Sticker" before it is applied, and the dialog
        // is hidden last.
        activity.preferences.saveString("key_Sticker", new Gson().toJson(response, StickerResponse.class));

        activity.applyStickers(response);
        activity.hideDialog();
    }
}

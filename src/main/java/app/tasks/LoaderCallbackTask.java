package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.imageload.LoadCallback;
import app.mode.MainActivityMode;
import app.photoeditor.callbacks.DelayedEditorTask;
import app.photoeditor.callbacks.EditorFragmentLauncher;
import app.photoeditor.callbacks.MagicFragmentLauncher;
import app.picker.PickerController;
import w6.PhotoLoaderCallbacks;

/**
 * Loader callbacks merged into one class; id picks the role, target is the screen.
 * <ul>
 * <li>19: the photo picker's MediaStore loader: the query honours the "SHOW_GIF" flag, and the
 * finished cursor is turned into albums for callback (the picker's result callback).</li>
 * <li>20: the editor's start-up photo load: the picture becomes the editor's image, then the tool
 * the screen was opened for (its "MAIN_ACTIVITY" mode; extras are the launch extras) opens with
 * it.</li>
 * </ul>
 */
public final class LoaderCallbackTask implements LoaderManager.LoaderCallbacks<Cursor>, LoadCallback {
    public final Object target;
    public final int id;
    public final Bundle extras;
    public final Object callback;

    public LoaderCallbackTask(Object target, Bundle extras, int id) {
        this.target = target;
        this.extras = extras;
        this.id = id;
        this.callback = null;
    }

    public LoaderCallbackTask(Object target, int id, Object callback) {
        this.target = target;
        this.id = id;
        this.callback = callback;
        this.extras = null;
    }

    // 19: the picker's photo query.

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        boolean showGif = args != null && args.getBoolean("SHOW_GIF", false);
        return new PhotoLoaderCallbacks((Context) this.target, showGif);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        new PickerController(null, this).onChanged(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    // 20: the editor's start-up photo.

    @Override
    public void onLoadStarted() {
        ((EditorPhotoActivity) this.target).showLoadingDialog();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        EditorPhotoActivity activity = (EditorPhotoActivity) this.target;
        activity.photoEditor.setImageSource(bitmap);
        activity.refreshView();
        Runnable tool = toolFor(activity.launchMode, bitmap);
        if (tool != null) {
            // Posted so the tool opens once the picture is laid out.
            activity.tabBar.post(tool);
        }
    }

    @Override
    public void onLoadDone() {
        ((EditorPhotoActivity) this.target).hideDialog();
    }

    @Override
    public void onLoadFailed() {
        EditorPhotoActivity activity = (EditorPhotoActivity) this.target;
        activity.hideDialog();
        Toast.makeText(activity, R.string.can_not_load_photo, Toast.LENGTH_SHORT).show();
    }

    /** The tool a launch mode opens with the loaded picture; null for the plain editor. */
    private Runnable toolFor(MainActivityMode mode, Bitmap bitmap) {
        if (mode == null) {
            return null;
        }
        switch (mode) {
            case GO_EDIT_DRIP:
                return new EditorFragmentLauncher(this, bitmap, 0);
            case GO_EDIT_WING:
                return new EditorFragmentLauncher(this, bitmap, 1);
            case GO_EDIT_EFFECT:
                return new EditorFragmentLauncher(this, bitmap, 2);
            case GO_EDIT_CHANGE_BG:
                return new EditorFragmentLauncher(this, bitmap, 3);
            case GO_EDIT_SKY_BG:
                return new EditorFragmentLauncher(this, bitmap, 4);
            case GO_EDIT_FRAME:
                return new EditorFragmentLauncher(this, bitmap, 5);
            case GO_EDIT_SPIRAL:
                return new EditorFragmentLauncher(this, bitmap, 6);
            case GO_EDIT_ART:
                return new EditorFragmentLauncher(this, bitmap, 7);
            case GO_PIP:
                return new MagicFragmentLauncher(this, this.extras, bitmap, 0);
            case GO_FRAME_MAGIC:
                return new MagicFragmentLauncher(this, this.extras, bitmap, 1);
            case GO_EDIT_BODY_TUNE:
                return new DelayedEditorTask(this, 0);
            case GO_EDIT_BEAUTY:
                return new DelayedEditorTask(this, 1);
            case GO_FREE_STYLE:
                return new DelayedEditorTask(this, 2);
            default:
                return null;
        }
    }
}

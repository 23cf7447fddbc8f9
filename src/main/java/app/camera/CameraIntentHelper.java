package app.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.mode.MainActivityMode;
import app.segmentation.SegmentationListener;
import callbacks.BitmapCallback;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

/**
 * Photo helpers merged into one class; id picks the role, owner is the screen.
 * <ul>
 * <li>19: the photo picker's camera: it makes the capture intent and remembers the file the
 * picture is written to (path), which the picker scans and picks once the camera is done.</li>
 * <li>20: a photo picked for the editor, with the mode (extra) the editor was asked to use it
 * in: GO_CHANGE_BG_ADD_PERSON cuts the person out of it and adds them to the picture as a
 * sticker; any other mode (GO_CHANGE_BG_RESULT) makes it the editor's picture, the new
 * background under the stickers.</li>
 * </ul>
 */
public final class CameraIntentHelper implements BitmapCallback, SegmentationListener {
    private static final String FILE_PROVIDER = "com.privotra.photoeditor.remover.provider";

    public final Object owner;
    public final int id;
    public final Object extra;
    /** 19: the file the last capture is written to. */
    public Object path;

    public CameraIntentHelper(Object owner, int id) {
        this(owner, null, id);
    }

    public CameraIntentHelper(Object owner, Object extra, int id) {
        this.owner = owner;
        this.extra = extra;
        this.id = id;
    }

    /** The camera intent, writing to a new picture file of the app; path is set to that file. */
    public Intent createCameraIntent() throws IOException {
        Context context = (Context) this.owner;
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = new File(context.getFilesDir(), "Pictures");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File file = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", directory);
        this.path = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** 20: the picked photo has loaded. */
    @Override
    public void onSuccess(Bitmap bitmap) {
        EditorPhotoActivity activity = (EditorPhotoActivity) this.owner;
        if (MainActivityMode.GO_CHANGE_BG_ADD_PERSON.name().equals(this.extra)) {
            // Cut mode crops the person to its content before it becomes a sticker.
            activity.segmentImage(bitmap, this, true);
        } else {
            activity.onBitmapReady(bitmap);
        }
    }

    /** 20: the picked photo could not be loaded. */
    @Override
    public void onFailure() {
        Toast.makeText((Context) this.owner, R.string.can_not_load_photo, Toast.LENGTH_SHORT).show();
    }

    /** 20: the person cut out of the picked photo is added on top of the editor's picture. */
    @Override
    public void onSegmented(Bitmap person) {
        ((EditorPhotoActivity) this.owner).historyListener.onSuccess(person);
    }
}

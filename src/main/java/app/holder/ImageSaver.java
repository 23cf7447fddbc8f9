package app.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an edited picture as a PNG (transparency kept) into Pictures/EditorRemoveBG, the folder
 * the album lists, and tells the media scanner about it.
 */
public class ImageSaver {
    public static final String FOLDER = "EditorRemoveBG";

    /** Returns the saved file's absolute path, or null when there is nothing to save or it failed. */
    public static String save(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("ImageSaver", "cannot create " + folder);
            return null;
        }
        File file = new File(folder, FOLDER + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress returned false");
            }
        } catch (IOException e) {
            Log.e("ImageSaver", "cannot write " + file, e);
            file.delete();
            return null;
        }
        if (context != null) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        }
        return file.getAbsolutePath();
    }
}

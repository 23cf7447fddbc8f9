package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.IOException;
import java.util.Locale;

/**
 * Static helpers merged into one class: the memory budget for the pictures of a collage or
 * template, decoding a picture within that budget, and small view and resource look-ups.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The most memory the app's heap may grow to, in bytes. */
    public static long maxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * The longest side, in pixels, each of count pictures may be decoded at: count square ARGB
     * pictures of that side take about four tenths of the heap. For example a 256 MB heap and 3
     * pictures give about 2,990 px.
     */
    public static int getImageSize(int count) {
        return (int) Math.sqrt(maxMemory() / (count * 10.0f));
    }

    /**
     * Decodes the picture at path no larger than size, turned upright by its EXIF orientation.
     * With fitInside (the scrapbook) the whole picture fits in size x size; otherwise only its
     * shorter side is kept within size, so it still covers a size x size cell. Returns null when
     * the file cannot be decoded.
     */
    public static Bitmap loadBitmap(int size, String path, boolean fitInside) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int side = fitInside ? Math.max(bounds.outWidth, bounds.outHeight) : Math.min(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        int decodedSide = fitInside ? Math.max(bitmap.getWidth(), bitmap.getHeight()) : Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (decodedSide > size) {
            float scale = size / (float) decodedSide;
            matrix.postScale(scale, scale);
        }
        int degrees = exifRotation(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static int exifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The template with its %s placeholders filled from args. */
    public static String format(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }

    /** The drawable resource, vector drawables included. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The view with id among the children of root (searched child by child), or null. */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

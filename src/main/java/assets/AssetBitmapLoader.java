package assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.mirror.IndexedValue;

import com.privotra.photoeditor.remover.R;

/**
 * Small snippets the build outlined into one static helper: pictures from the app's assets, a
 * message template, a blend mode by name and a dp size in pixels.
 */
public final class AssetBitmapLoader {
    private AssetBitmapLoader() {
    }

    /** The picture at path under the assets, or null when it is missing or unreadable. */
    public static Bitmap loadAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    /** Takes the colour tint off an art layer. */
    public static void resetView(ImageView view) {
        view.clearColorFilter();
    }

    /** template with each %s replaced by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(template, args);
    }

    /** The blend mode of that (upper-case) name, e.g. "MULTIPLY". */
    public static PorterDuff.Mode parseFormat(String name) {
        return PorterDuff.Mode.valueOf(name);
    }

    /**
     * The mirror tool's sticker list, a new list on every call. Its order is the position
     * StickerDialogFragment.selectSticker gets: 0 to 15 alternate between mirror modes 0 and 1,
     * 16 to 19 use their own mode and 20 to 23 modes 16 to 19, so there are 24 entries. key is the
     * thumbnail shown in the list, value the picture decoded for the preview (the same art here).
     */
    public static ArrayList<IndexedValue> getItems() {
        int[] art = {
                R.drawable.mirror_sticker_1, R.drawable.mirror_sticker_2, R.drawable.mirror_sticker_3,
                R.drawable.mirror_sticker_4, R.drawable.mirror_sticker_5, R.drawable.mirror_sticker_6,
                R.drawable.mirror_sticker_7, R.drawable.mirror_sticker_8, R.drawable.mirror_sticker_9,
                R.drawable.mirror_sticker_10, R.drawable.mirror_sticker_11, R.drawable.mirror_sticker_12,
                R.drawable.mirror_sticker_13, R.drawable.mirror_sticker_14, R.drawable.mirror_sticker_15,
                R.drawable.mirror_sticker_16, R.drawable.mirror_sticker_17, R.drawable.mirror_sticker_18,
                R.drawable.mirror_sticker_19, R.drawable.mirror_sticker_20, R.drawable.mirror_sticker_21,
                R.drawable.mirror_sticker_22, R.drawable.mirror_sticker_23, R.drawable.mirror_sticker_24,
        };
        ArrayList<IndexedValue> items = new ArrayList<>(art.length);
        for (int resId : art) {
            items.add(new IndexedValue(resId, resId));
        }
        return items;
    }

    /** dp in pixels of the context's screen. */
    public static int toPixels(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}

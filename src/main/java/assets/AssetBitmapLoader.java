package assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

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

    /** dp in pixels of the context's screen. */
    public static int toPixels(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}

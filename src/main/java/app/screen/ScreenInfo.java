package app.screen;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.listeners.FolderNameListener;
import app.resource.Constants;

/**
 * Screen size in pixels, filled by init() on the editor screens, and the resource folder of the
 * catalogue server (saved by the home screen as key_folder_api).
 */
public final class ScreenInfo {
    public static int width;
    public static int height;
    public static int screenWidth;

    static {
        // Until an activity calls init, the system display metrics stand in.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    /**
     * Folder used when nothing else names one: the catalogue files live under
     * PhotoEditor/DEFAULT_FOLDER/ on each resource host.
     */
    public static final String DEFAULT_FOLDER = "v1";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ScreenInfo() {
    }

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    /** The folder the requests use now, or the default one when none is known yet. */
    public static String folderName() {
        String folder = Constants.EMPTY;
        return (folder == null || folder.isEmpty()) ? DEFAULT_FOLDER : folder;
    }

    /**
     * Looks up the resource folder, makes it the folder of the request URLs (Constants.EMPTY) and
     * hands it to listener on the main thread.
     */
    public static void load(FolderNameListener listener) {
        final String folder = folderName();
        Constants.EMPTY = folder;
        mainHandler.post(() -> listener.onNameEntered(folder));
    }
}

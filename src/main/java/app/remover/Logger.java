package app.remover;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;

/**
 * Small app helpers: short messages to the user, sharing a saved picture to another app, and the
 * argument checks and log calls of the helper code.
 */
public final class Logger {
    private static final String TAG = "Logger";
    /** FileProvider authority declared for the saved pictures. */
    public static final String FILE_PROVIDER = "com.privotra.photoeditor.remover.provider";

    /** Application context kept by configure/init, used when a caller's context is gone. */
    private static Context appContext;

    private Logger() {
    }

    /** Keeps the application context for later messages; mode 0 is the only one used. */
    public static void configure(Context context, int mode) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void init(Context context, int mode) {
        configure(context, mode);
    }

    /** Shows a short toast. */
    public static void showToast(Context context, String message) {
        Context c = context != null ? context : appContext;
        if (c == null || message == null) {
            return;
        }
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Sends the picture at path to the app with the given package (ExtraKeys.SHARE_*); an empty
     * package, or an app that is not installed, opens the system chooser instead.
     */
    public static void shareToApp(Context context, String path, String subject, String text, String packageName) {
        try {
            File file = new File(path);
            String name = file.getName();
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf(".") + 1));
            Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(mime != null ? mime : "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
                try {
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    intent.setPackage(null);
                }
            }
            context.startActivity(Intent.createChooser(intent, "Share using"));
        } catch (Exception e) {
            Log.e(TAG, "shareToApp", e);
        }
    }

    /** Resolves a theme attribute, or null when the theme does not define it. */
    public static TypedValue resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Same check as checkNotNull, for values that are read right after. */
    public static <T> T record(T value) {
        return checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    /** An error no observer can take any more goes to RxJava's global error handler. */
    public static void logUndeliverable(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}

package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * A Play Core logger with a fixed tag prefix.
 */
public class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(this.tag, message, args));
        }
    }
}

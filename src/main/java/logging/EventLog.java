package logging;

import android.util.Log;

import java.util.Arrays;

/** Debug log of touch events; writes its arguments to logcat. */
public final class EventLog {
    private EventLog() {
    }

    public static void log(Object... args) {
        Log.d("EventLog", Arrays.toString(args));
    }
}

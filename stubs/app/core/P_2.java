package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * measurement service as its persisted values see it: C() = its shared preferences, o() = its
 * config, where every flag is off, and A1() = its logger (i = the error channel).
 */
public class P_2 {
    private final Context context;
    private final Config config = new Config();
    private final Logger logger = new Logger();

    public P_2(Context context) {
        this.context = context;
    }

    public SharedPreferences C() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public Config o() {
        return config;
    }

    public Logger A1() {
        return logger;
    }

    public static final class Config {
        public boolean D(String appId, Object flag) {
            return false;
        }
    }

    public static final class Logger {
        public final Channel i = new Channel();
    }

    public static final class Channel {
        public void a(Object arg, String message) {
            Log.e("FA", message + ": " + arg);
        }

        public void d(String message) {
            Log.e("FA", message);
        }
    }
}

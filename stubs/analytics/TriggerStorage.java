package analytics;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here: the
 * measurement database of trigger URIs. There is no measurement database to open; the trigger-URI
 * flag is off, so nothing asks for it.
 */
public class TriggerStorage extends ComponentHolder {
    private final AppLogger logger = new AppLogger();

    public void checkInitialized() {
    }

    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No measurement database");
    }

    public AppLogger getLogger() {
        return logger;
    }
}

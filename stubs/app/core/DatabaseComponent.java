package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement database component. No database is kept here: nothing to prune, and the
 * database file does not exist.
 */
public class DatabaseComponent extends MeasurementComponent {
    public DatabaseComponent(MeasurementCore core) {
        super(core);
    }

    public void pruneRecords() {
    }

    /** The measurement database: none is opened here. */
    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No measurement database");
    }
}

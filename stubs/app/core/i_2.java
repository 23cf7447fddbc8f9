package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement data store: c_3 is its component. No database is kept here.
 */
public class i_2 {
    public Object c_3;
    private final G_2 logger = new G_2();
    private final o1_2 serializer = new o1_2();
    private final AppIds appIds = new AppIds();

    public void s() {
    }

    public void w() {
    }

    public o1_2 t() {
        return this.serializer;
    }

    public G_2 A1() {
        return this.logger;
    }

    public AppIds p() {
        return this.appIds;
    }

    /** The measurement database: none is opened here. */
    public SQLiteDatabase z() {
        throw new IllegalStateException("No measurement database");
    }

    /** Formats app ids for logging. */
    public static final class AppIds {
        public String c(String appId) {
            return appId;
        }
    }
}

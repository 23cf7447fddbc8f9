package app.sqltypes;

import app.type.factory.KeyedTypeAdapter;

/**
 * Lets callers leave out the java.sql adapters on runtimes where that package cannot be loaded.
 */
public abstract class SqlTypesSupport {

    /** Whether the java.sql classes are available in the current environment. */
    public static final boolean SQL_TYPES_SUPPORTED;
    /** Factory for SQL dates, or null when java.sql is not available. */
    public static KeyedTypeAdapter DATE_FACTORY;
    /** Factory for SQL times, or null when java.sql is not available. */
    public static KeyedTypeAdapter TIME_FACTORY;
    /** Factory for SQL timestamps, or null when java.sql is not available. */
    public static KeyedTypeAdapter TIMESTAMP_FACTORY;

    static {
        boolean supported = false;
        try {
            // The probe goes by name, so this class still loads when java.sql is absent.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException e) {
        }

        SQL_TYPES_SUPPORTED = supported;
        // The adapter classes are referenced only on this branch, so they are not touched when
        // java.sql is missing.
        if (supported) {
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}

package app.data;

/**
 * The shared data sources.
 */
public final class DataSources {
    public static final DataSource DEFAULT = new DataSource();

    private DataSources() {
    }
}

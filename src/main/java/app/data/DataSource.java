package app.data;

/**
 * A source a DataHolder is built over. DataSources.DEFAULT is the shared one.
 */
public final class DataSource {
}

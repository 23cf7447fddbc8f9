package app.data;

/**
 * Holds the source it was made over; each holder is a new instance, so holders never share state
 * other than the source.
 */
public final class DataHolder {
    public final DataSource source;

    public DataHolder(DataSource source) {
        this.source = source;
    }
}

package app.listeners;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * merged builder holding one value (id 21 = the storage metrics of the client metrics).
 */
public final class ValueHolder {
    public final int id;
    public Object value;

    public ValueHolder(int id) {
        this.id = id;
    }
}

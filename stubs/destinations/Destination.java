package destinations;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * An upload destination (backend).
 */
public final class Destination {
    public static final Destination DEFAULT = new Destination();
}

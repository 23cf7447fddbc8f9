package encoding;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here.
 * The name of an event payload encoding, e.g. "proto".
 */
public final class EncodingType {
    public final String name;

    public EncodingType(String name) {
        this.name = name;
    }
}

package app.codec;

/**
 * The decoder of the strings the code keeps encoded (the inputs of EventDispatcher2's type-9 key).
 * Those strings are hidden from a reader on purpose and are not decoded here: decode refuses.
 * Nothing in the app constructs the type-9 dispatcher.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String encoded) {
        throw new UnsupportedOperationException("encoded strings are not decoded in this build");
    }
}

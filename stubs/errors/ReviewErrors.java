package errors;

import java.util.HashMap;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * The review error codes' messages and their help-page anchors.
 */
public final class ReviewErrors {
    public static final HashMap messages = new HashMap();
    public static final HashMap anchors = new HashMap();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}

package app.core;

import android.os.Bundle;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * The notification parameters of a message's data bundle, read from the FCM keys with the
 * "gcm.n." prefix or the older "gcm.notification." prefix.
 */
public final class Y_2 {
    public final Bundle bundle;

    public Y_2(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** Whether the bundle carries a notification: "gcm.n.e" is "1" or an icon is given. */
    public static boolean G(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.notification.e"))
                || bundle.getString("gcm.n.icon") != null
                || bundle.getString("gcm.notification.icon") != null;
    }

    /** The value for a "gcm.n." key, falling back to its "gcm.notification." form. */
    public String getString(String key) {
        String value = this.bundle.getString(key);
        if (value == null && key.startsWith("gcm.n.")) {
            value = this.bundle.getString("gcm.notification." + key.substring("gcm.n.".length()));
        }
        return value;
    }
}

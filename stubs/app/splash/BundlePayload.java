package app.splash;

import app.core.Y_2;

/**
 * Stand-in for a Firebase Cloud Messaging SDK internal, which cannot be had here.
 * A message's notification part: its title and body.
 */
public final class BundlePayload {
    public final String title;
    public final String body;

    public BundlePayload(Y_2 params) {
        this.title = params.getString("gcm.n.title");
        this.body = params.getString("gcm.n.body");
    }
}

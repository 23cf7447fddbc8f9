package app.events;

import app.encoding.Priority;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * transport context, the backend events are sent to, with its priority and extras.
 */
public class Destination extends g2.i_2 {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public Destination(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}

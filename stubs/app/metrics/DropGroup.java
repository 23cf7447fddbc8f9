package app.metrics;

import java.util.List;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * dropped-event counts of one backend.
 */
public final class DropGroup {
    public static final int GROUP_COUNT = 0;

    public final String backendName;
    public final List droppedEvents;

    public DropGroup(String backendName, List droppedEvents) {
        this.backendName = backendName;
        this.droppedEvents = droppedEvents;
    }
}

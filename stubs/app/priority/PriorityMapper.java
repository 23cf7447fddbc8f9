package app.priority;

import app.encoding.Priority;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * stored number of a priority.
 */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}

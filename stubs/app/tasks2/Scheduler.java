package app.tasks2;

import app.events.Destination;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * work scheduler, as the default scheduler calls it: schedule(context, attempt, force).
 */
public interface Scheduler {
    void schedule(Destination destination, int attempt, boolean force);
}

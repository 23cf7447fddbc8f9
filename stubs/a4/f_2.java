package a4;

import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: the
 * resolver of a delegating scheduled future: a(completer) schedules the work, which reports to
 * the completer when it ends.
 */
public interface f_2<C> {
    ScheduledFuture a(C completer);
}

package app.common;

import java.util.concurrent.Executor;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * A future that runs listeners on an executor when it completes.
 */
public interface TaskScheduler {
    void addListener(Runnable listener, Executor executor);
}

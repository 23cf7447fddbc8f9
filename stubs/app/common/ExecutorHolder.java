package app.common;

import java.util.concurrent.Executor;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * The executor that runs a task at once on the calling thread.
 */
public final class ExecutorHolder {
    public static final Executor directExecutor = Runnable::run;

    private ExecutorHolder() {
    }
}

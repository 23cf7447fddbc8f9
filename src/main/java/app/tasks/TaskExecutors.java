/*
 * Singleton that holds a main-thread executor, with pool sizes derived from the processor count.
 */
package app.tasks;

import app.concurrent.MainThreadExecutor;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    static {
        // Example: 4 processors give a core size of 5 and a maximum of 9.
        int n_cores = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = n_cores + 1;
        MAX_POOL_SIZE = n_cores * 2 + 1;
    }
}

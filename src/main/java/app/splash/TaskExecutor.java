/*
 * Pairs an executor with a map of pending entries that starts out empty. The constructor keeps the
 * given ExecutorService only through the plain Executor interface.
 */
package app.splash;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public final Executor executor;
    public final androidx.collection.ArrayMap pending;

    public TaskExecutor(ExecutorService executor) {
        Executor executor2 = executor;
        this.pending = new androidx.collection.ArrayMap();
        this.executor = executor2;
    }
}

package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for a Firebase Remote Config SDK internal (the fetch handler), which cannot be had
 * here. Nothing is fetched; its executor runs the steps it is given in the background and
 * completes a task with their result.
 */
public class FetchHandler {
    public final StepExecutor executor = new StepExecutor();

    /** Runs callables on one background thread. */
    public static final class StepExecutor {
        private ExecutorService service;

        public synchronized Task submit(Callable callable) {
            if (this.service == null) {
                this.service = Executors.newSingleThreadExecutor();
            }
            return Tasks.call(this.service, callable);
        }
    }
}

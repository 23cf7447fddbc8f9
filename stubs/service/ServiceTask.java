package service;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * A request to the Play Core service; with no service here, it completes its task with a failure.
 */
public class ServiceTask implements Runnable {
    private final TaskCompletionSource source;

    public ServiceTask(Object owner, TaskCompletionSource source, Object request, int id) {
        this.source = source;
    }

    @Override
    public void run() {
        if (this.source != null) {
            this.source.trySetException(new IllegalStateException("Play Store review service is not available"));
        }
    }
}

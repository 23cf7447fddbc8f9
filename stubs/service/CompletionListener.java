package service;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * Forgets a pending request once its task completes.
 */
public class CompletionListener implements OnCompleteListener {
    private final ServiceClient client;
    private final TaskCompletionSource source;

    public CompletionListener(ServiceClient client, TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (this.client.lock) {
            this.client.pendingSources.remove(this.source);
        }
    }
}

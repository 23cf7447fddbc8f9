package app.configapi;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: the
 * end of an activation; it answers whether the config was put in the active cache.
 */
public final class ActivationContinuation implements Continuation {
    public final FetchContinuation owner;

    public ActivationContinuation(FetchContinuation owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }
}

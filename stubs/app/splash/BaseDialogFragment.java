package app.splash;

/**
 * Stand-in for a Google Play services Tasks internal, which cannot be had here: the work whose
 * result (or failure) completes a task.
 */
public interface BaseDialogFragment {
    Object compute() throws Exception;
}

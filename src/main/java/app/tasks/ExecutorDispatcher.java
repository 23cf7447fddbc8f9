/*
 * Pairs one listener with an executor. When dispatch is called with a task and the task's outcome
 * matches the kind, it posts the listener call to the executor. The constructor that ran fixes the
 * kind. A CancelListener gets onCancel with the task's result when the task is not successful. An
 * OnCanceledListener2 gets onCanceled when the task is successful. PendingTask creates one
 * dispatcher per registered listener and calls dispatch either at once or from notifyListeners.
 */
package app.tasks;

import app.concurrent.MainThreadExecutor;
import app.tasks.api.CancelListener;
import app.tasks.api.FailureListener;
import app.tasks.api.MLTask;
import app.tasks.api.OnCanceledListener2;
import app.tasks.api.OnCompleteListener2;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements OnCompleteListener2 {
    public final Object listener;
    public final Executor executor;
    public final int kind; // 0=failure, 1=cancel, 2=canceled
    /**
     * Each dispatcher has its own monitor, held around every listener call, so two calls from the
     * same dispatcher never overlap.
     */
    public final Object lock = new Object();

    public ExecutorDispatcher(MainThreadExecutor executor, FailureListener listener) { // kind 0: FailureListener
        kind = 0;
        this.listener = listener;
        this.executor = executor;
    }

    public ExecutorDispatcher(MainThreadExecutor executor, CancelListener listener) { // kind 1: CancelListener
        kind = 1;
        this.listener = listener;
        this.executor = executor;
    }

    public ExecutorDispatcher(MainThreadExecutor executor, OnCanceledListener2 listener) { // kind 2: OnCanceledListener2
        kind = 2;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void dispatch(final MLTask task) {
        switch (kind) {
            case 0: {
                // Only the task type is checked here; nothing is dispatched.
                ((PendingTask) task).getClass();
                return;
            }
            case 1: {
                if (!task.isSuccessful()) {
                    // The listener runs later on the executor's thread, not on the caller's
                    // thread. task is final so that the Runnable can read it at that point.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                if (listener != null) {
                                    ((CancelListener)listener).onCancel(task.getResult());
                                }
                            }
                        }
                    });
                }
                return;
            }
            default: {
                if (task.isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                if (listener != null) {
                                    ((OnCanceledListener2)listener).onCanceled();
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}

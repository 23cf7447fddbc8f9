// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.TaskCompletionSource: setResult and
// setException complete the task that getTask() gives.
// Listeners added before or after completion are called once, on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class TaskCompletionSource<T> {
    private final SourceTask<T> task = new SourceTask<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null, false);
    }

    public void setException(Exception exception) {
        task.complete(null, exception, false);
    }

    /** Cancels the task: canceled listeners run. */
    public void cancel() {
        task.complete(null, null, true);
    }

    static final class SourceTask<T> extends Task<T> {
        private final Object lock = new Object();
        private final Handler main = new Handler(Looper.getMainLooper());
        private ArrayList<Object> listeners = new ArrayList<>();
        private boolean complete;
        private boolean canceled;
        private T result;
        private Exception exception;

        void complete(T value, Exception error, boolean cancel) {
            ArrayList<Object> pending;
            synchronized (lock) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                canceled = cancel;
                result = value;
                exception = error;
                pending = listeners;
                listeners = null;
            }
            for (Object listener : pending) {
                dispatch(listener);
            }
        }

        private Task<T> add(Object listener) {
            boolean now;
            synchronized (lock) {
                now = complete;
                if (!now) {
                    listeners.add(listener);
                }
            }
            if (now) {
                dispatch(listener);
            }
            return this;
        }

        private void dispatch(final Object listener) {
            main.post(() -> {
                if (canceled) {
                    if (listener instanceof OnCanceledListener) {
                        ((OnCanceledListener) listener).onCanceled();
                    }
                } else if (exception != null) {
                    if (listener instanceof OnFailureListener) {
                        ((OnFailureListener) listener).onFailure(exception);
                    }
                } else if (listener instanceof SuccessEntry) {
                    ((SuccessEntry) listener).listener.onSuccess(result);
                }
            });
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener listener) {
            // wrapped, so that an object implementing several listener types is only called as the
            // listener it was added as
            return add(new SuccessEntry(listener));
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return add(new FailureEntry(listener));
        }

        @Override
        public Task<T> addOnCanceledListener(OnCanceledListener listener) {
            return add(new CanceledEntry(listener));
        }

        @Override
        public boolean isComplete() {
            synchronized (lock) {
                return complete;
            }
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && !canceled && exception == null;
            }
        }

        @Override
        public boolean isCanceled() {
            synchronized (lock) {
                return canceled;
            }
        }

        @Override
        public T getResult() {
            synchronized (lock) {
                return result;
            }
        }

        @Override
        public Exception getException() {
            synchronized (lock) {
                return exception;
            }
        }
    }

    static final class SuccessEntry {
        final OnSuccessListener listener;

        SuccessEntry(OnSuccessListener listener) {
            this.listener = listener;
        }
    }

    static final class FailureEntry implements OnFailureListener {
        final OnFailureListener listener;

        FailureEntry(OnFailureListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Exception exception) {
            listener.onFailure(exception);
        }
    }

    static final class CanceledEntry implements OnCanceledListener {
        final OnCanceledListener listener;

        CanceledEntry(OnCanceledListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCanceled() {
            listener.onCanceled();
        }
    }
}

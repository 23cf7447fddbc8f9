// Stand-in for Huawei HMF tasks com.huawei.hmf.tasks.TaskCompletionSource (obfuscated c5.g_2):
// b(result) = setResult, a(exception) = setException, getTask() the task they complete.
// Listeners added before or after completion are called once, on the main thread.
package c5;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;

public class g_2<T> {
    private final SourceTask<T> task = new SourceTask<>();

    public Task<T> getTask() {
        return task;
    }

    /** setResult. */
    public void b(T result) {
        task.complete(result, null, false);
    }

    /** setException. */
    public void a(Exception exception) {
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
                    if (listener instanceof c_2) {
                        ((c_2) listener).onCanceled();
                    }
                } else if (exception != null) {
                    if (listener instanceof d_2) {
                        ((d_2) listener).onFailure(exception);
                    }
                } else if (listener instanceof SuccessEntry) {
                    ((SuccessEntry) listener).listener.onSuccess(result);
                }
            });
        }

        @Override
        public Task<T> c(e_2 listener) {
            // wrapped, so that an object implementing several listener types is only called as the
            // listener it was added as
            return add(new SuccessEntry(listener));
        }

        @Override
        public Task<T> b(d_2 listener) {
            return add(new FailureEntry(listener));
        }

        @Override
        public Task<T> a(c_2 listener) {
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
        final e_2 listener;

        SuccessEntry(e_2 listener) {
            this.listener = listener;
        }
    }

    static final class FailureEntry implements d_2 {
        final d_2 listener;

        FailureEntry(d_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Exception exception) {
            listener.onFailure(exception);
        }
    }

    static final class CanceledEntry implements c_2 {
        final c_2 listener;

        CanceledEntry(c_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onCanceled() {
            listener.onCanceled();
        }
    }
}

/*
 * Holds a task's outcome and the dispatchers waiting for it. Each add method wraps its listener
 * with the main-thread executor from Tasks2.defaultInstance and passes it to enqueue. Before
 * completion the dispatcher is stored, and after completion it is dispatched at once.
 * notifyListeners runs the stored dispatchers and then drops the list. isSuccessful tells
 * ExecutorDispatcher which listeners fire.
 */
package app.tasks;

import app.concurrent.MainThreadExecutor;
import app.tasks.api.CancelListener;
import app.tasks.api.FailureListener;
import app.tasks.api.MLTask;
import app.tasks.api.OnCanceledListener2;
import app.tasks.api.OnCompleteListener2;
import app.tasks.api.Tasks2;

import java.util.ArrayList;

public final class PendingTask extends MLTask {
    public boolean complete;
    public final Object lock = new Object();
    /**
     * Holds the dispatchers waiting for completion. notifyListeners sets it to null, and enqueue
     * adds to it only while complete is false.
     */
    public ArrayList listeners = new ArrayList();
    public Object result;
    public Exception exception;

    @Override
    public final PendingTask addOnSuccessListener(FailureListener listener) {
        MainThreadExecutor executor = Tasks2.defaultInstance.executor;
        enqueue(new ExecutorDispatcher(executor, listener));
        return this;
    }

    @Override
    public final PendingTask addOnFailureListener(CancelListener listener) {
        MainThreadExecutor executor = Tasks2.defaultInstance.executor;
        enqueue(new ExecutorDispatcher(executor, listener));
        return this;
    }

    @Override
    public final PendingTask addOnCanceledListener(OnCanceledListener2 listener) {
        MainThreadExecutor executor = Tasks2.defaultInstance.executor;
        enqueue(new ExecutorDispatcher(executor, listener));
        return this;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * The nested synchronized on the same lock works because Java monitors are reentrant. For a
     * task that is already complete, dispatch is called after the lock is released.
     */
    public final void enqueue(ExecutorDispatcher dispatcher) {
        boolean complete2;
        synchronized (lock) {
            synchronized (lock) {
                complete2 = this.complete;
            }
            if (!complete2) {
                this.listeners.add(dispatcher);
            }
        }
        if (complete2) {
            dispatcher.dispatch(this);
        }
    }

    /**
     * Calls dispatch on each stored dispatcher while holding lock, and wraps checked exceptions in
     * RuntimeException. A thrown exception ends the loop before listeners is set to null.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            for (OnCompleteListener2 listener : (ArrayList<OnCompleteListener2>) listeners) {
                try {
                    ((ExecutorDispatcher) listener).dispatch(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            listeners = null;
        }
    }
}

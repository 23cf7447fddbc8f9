/*
 * No listeners can be attached, unlike the library's ListenableFuture; get waits on a one-shot
 * latch.
 */
package t;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for androidx.concurrent's AbstractResolvableFuture as Firebase's executors use it (its
 * members are not public in the library): a future completed once, with a value (i) or a failure
 * (j); each answers whether it completed the future.
 */
public class i_2 implements Future {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable failure;
    private boolean cancelled;

    public synchronized boolean i(Object value) {
        if (done.getCount() == 0) {
            return false;
        }
        this.value = value;
        done.countDown();
        return true;
    }

    /**
     * A null failure completes with a null result; the library rejects null.
     */
    public synchronized boolean j(Throwable failure) {
        if (done.getCount() == 0) {
            return false;
        }
        this.failure = failure;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done.getCount() == 0) {
            return false;
        }
        cancelled = true;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        if (cancelled) {
            throw new java.util.concurrent.CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}

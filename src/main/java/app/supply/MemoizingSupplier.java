package app.supply;

import app.util.LazySupplier;

/**
 * Asks the wrapped supplier once, on the first get(), and keeps that value for later calls.
 */
public final class MemoizingSupplier<T> implements LazySupplier<T> {

    private final LazySupplier<T> source;
    private volatile T value;

    public MemoizingSupplier(LazySupplier<T> source) {
        this.source = source;
    }

    @Override
    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = source.get();
                    value = result;
                }
            }
        }
        return result;
    }
}

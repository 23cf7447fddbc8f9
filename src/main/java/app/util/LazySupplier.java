package app.util;

/**
 * Hands out a value on demand, so it is only fetched when first needed.
 */
public interface LazySupplier<T> {

    T get();
}

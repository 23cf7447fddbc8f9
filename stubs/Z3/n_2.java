package Z3;

import java.util.concurrent.Callable;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a value made on first use by
 * its factory and kept (get).
 */
public final class n_2 {
    private final Callable<?> factory;
    private volatile Object value;

    public n_2(Callable<?> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    try {
                        result = factory.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    value = result;
                }
            }
        }
        return result;
    }
}

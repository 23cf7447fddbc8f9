package R0;

import java.util.concurrent.Callable;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a
 * merged callable of the delegating scheduled executor (id 1 = call the callable, then tell the
 * completer its result, or how it failed).
 */
public final class o_2 implements Callable {
    private final a4.e_2 executor;
    private final Callable callable;
    private final Object completer;
    private final int id;

    public o_2(a4.e_2 executor, Callable callable, Object completer, int id) {
        this.executor = executor;
        this.callable = callable;
        this.completer = completer;
        this.id = id;
    }

    @Override
    public Object call() {
        try {
            Object result = callable.call();
            ((a4.b_2) completer).set(result);
            return result;
        } catch (Exception e) {
            ((a4.b_2) completer).setException(e);
            return null;
        }
    }
}

package a4;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a
 * merged runnable of the delegating scheduled executor (id 1 = run the runnable, then tell the
 * completer it finished, or how it failed).
 */
public final class c_2 implements Runnable {
    private final e_2 executor;
    private final Runnable runnable;
    private final Object completer;
    private final int id;

    public c_2(e_2 executor, Runnable runnable, Object completer, int id) {
        this.executor = executor;
        this.runnable = runnable;
        this.completer = completer;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            runnable.run();
            ((b_2) completer).set(null);
        } catch (Exception e) {
            ((b_2) completer).setException(e);
        }
    }
}

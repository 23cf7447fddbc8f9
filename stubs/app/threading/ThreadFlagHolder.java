package app.threading;

/**
 * Stand-in for a Firebase SDK internal (a per-thread flag of its executors), which cannot be had
 * here: flag is a ThreadLocal of Boolean.
 */
public class ThreadFlagHolder {
    public final Object flag = new ThreadLocal();
}

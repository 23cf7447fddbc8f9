package k4;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here.
 * The crash report send queue: a the rate (reports per minute), b the backoff base, i its
 * counters. There is no report server here: a report is not sent and the task ends with it.
 */
public class c_2 {
    public double a = 1.0d;
    public double b = 2.0d;
    public final Counters i = new Counters();
    /** The transport reports are flushed through (the forced sender's). */
    public g2.q_2 h;

    /** Sends a report: there is no server, the task completes with the report unsent. */
    public void b(f4.a_2 report, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.trySetResult(report);
    }

    /** The number of send attempts made. */
    public int a() {
        return 0;
    }

    /** The queue's counters: d counts the sends since the last pause. */
    public static final class Counters {
        public final Object d = new AtomicInteger();
    }
}

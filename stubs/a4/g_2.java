package a4;

/**
 * Stand-in for a Firebase SDK internal, which cannot be had here: a
 * delegating scheduled future, completed by the work it schedules (k = its state of not yet
 * scheduled).
 */
public class g_2 extends t.i_2 {
    public static int k;
}

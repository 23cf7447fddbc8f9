package Z0;

import com.google.android.gms.internal.measurement.n_2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The evaluator of the measurement rules engine; A(scope, value) evaluates a value in a scope. No
 * rules programs run here: a value is its own result.
 */
public class c_2 {
    public final int id;

    public c_2(int id) {
        this.id = id;
    }

    public n_2 A(j.g_2 scope, n_2 value) {
        return value;
    }
}

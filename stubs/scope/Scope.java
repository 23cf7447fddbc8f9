package scope;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A variable scope of the measurement rules engine.
 */
public class Scope {
    public final Map values = new HashMap();

    public void assign(String name, n_2 value) {
        this.values.put(name, value);
    }
}

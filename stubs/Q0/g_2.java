package Q0;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The module registry of the measurement rules engine (a = modules by name).
 */
public class g_2 {
    public final Map a = new HashMap();
    public final int id;

    public g_2(int id) {
        this.id = id;
    }
}

package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement client. There is no measurement service here: handed-over tasks run at once and
 * record nothing, and the direct queries answer "nothing stored".
 */
public class i0_2 {
    /** Runs a handed-over task. */
    public void f(Runnable task) {
        task.run();
    }

    /** The user properties: none are stored. */
    public Map e(String origin, String prefix, boolean includeInternal) {
        return Collections.emptyMap();
    }

    /** The maximum number of user properties: 25, the measurement default. */
    public int a(String origin) {
        return 25;
    }

    /** The current wall-clock time. */
    public long b() {
        return System.currentTimeMillis();
    }

    /** The conditional user properties: none are stored. */
    public List d(String origin, String prefix) {
        return Collections.emptyList();
    }
}

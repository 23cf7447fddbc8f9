package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement config store: k the configs per app, m the loaded event engines per app.
 * None are loaded here.
 */
public class W_2 {
    public final Map k = new HashMap();
    public final Engines m = new Engines();

    /** The loaded event engines. */
    public static final class Engines {
        public Object b(String appId) {
            return null;
        }
    }
}

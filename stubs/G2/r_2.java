package G2;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The cache of ad-request signals keyed by the third-party cookie flag (a), with the requests
 * waiting for one (b). No signal is ever made here, so nothing is served.
 */
public class r_2 {
    public final Map a = new HashMap();
    public final HashMap b = new HashMap();

    /** Serves a cached signal to a waiting request: nothing to serve here. */
    public void d(SimpleTypeFactory signal, Pair request, boolean fromCache) {
    }
}

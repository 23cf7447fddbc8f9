package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement service's log, one level per field (i error, l_3 warning-level use before
 * initialization, n notice, o info, q verbose): nothing is recorded.
 */
public class G_2 {
    public final I_2 i = new I_2();
    public final I_2 l_3 = new I_2();
    public final I_2 n = new I_2();
    public final I_2 o = new I_2();
    public final I_2 q = new I_2();

    /** Wraps an app id for logging. */
    public static H_2 w(String appId) {
        return new H_2(appId);
    }
}

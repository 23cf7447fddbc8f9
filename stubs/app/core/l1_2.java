package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement upload core as its service sees it: b the config store, d the data store, i the
 * serializer. Nothing is stored or uploaded here.
 */
public class l1_2 {
    public W_2 b;
    public i_2 d;
    public o1_2 i;
    private final G_2 logger = new G_2();

    /** Checks that a component is initialized: nothing to check. */
    public static void r(Object component) {
    }

    public G_2 A1() {
        return this.logger;
    }

    public void W() {
    }

    public void o(ConditionalProperty property, t1_2 appInfo) {
    }

    public void F(ConditionalProperty property, t1_2 appInfo) {
    }

    public void q(t_2 event, String appId) {
    }

    public void v(String name, t1_2 appInfo) {
    }

    public void s(q1_2 property, t1_2 appInfo) {
    }
}

package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c_2;

import java.util.HashMap;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement serializer between bundles, events and protocol messages.
 */
public class o1_2 {
    /** Sets a parameter's value on its builder: nothing is built here. */
    public void R(com.google.android.gms.internal.measurement.l1_2 builder, Object value) {
    }

    /** The bundle's values by key. */
    public static HashMap L(Bundle bundle, boolean withLists) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    /** The event an engine event stands for. */
    public static t_2 G(c_2 event) {
        Bundle bundle = new Bundle();
        for (Object key : event.c.keySet()) {
            bundle.putString(String.valueOf(key), String.valueOf(event.c.get(key)));
        }
        return new t_2(event.a, new s_2(bundle), "app", event.b);
    }
}

package androidx.datastore.preferences.protobuf;

import app.core.s_2;

import java.util.Iterator;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * (R8 placed it in this package.) Iterates over the names of a measurement event's parameters.
 */
public class v0_2 implements Iterator {
    private final Iterator keys;

    public v0_2(s_2 params) {
        this.keys = params.b.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public Object next() {
        return this.keys.next();
    }
}

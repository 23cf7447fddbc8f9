package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * An event as the measurement event engine sees it: a its name, b its time, c its data.
 */
public class c_2 {
    public final String a;
    public final long b;
    public final Map c;

    public c_2(String name, long time, HashMap data) {
        this.a = name;
        this.b = time;
        this.c = data;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 event = (c_2) other;
        return this.a.equals(event.a) && this.b == event.b && this.c.equals(event.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c);
    }
}

package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a Google Play services SDK internal (the Gservices settings reader used by measurement), which cannot be had here.
 * The process-wide cache of Gservices values: a is set when the provider changed, b holds the
 * values read, c to f the typed values, g the current cache generation, h whether the prefixed
 * values were loaded, i the known prefixes, j the reader.
 */
public class M1_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public HashMap b;
    public final HashMap c = new HashMap(16, 1.0f);
    public final HashMap d = new HashMap(16, 1.0f);
    public final HashMap e = new HashMap(16, 1.0f);
    public final HashMap f = new HashMap(16, 1.0f);
    public Object g;
    public boolean h;
    public String[] i = new String[0];
    public final Object j = new Object();
}

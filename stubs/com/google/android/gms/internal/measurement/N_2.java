package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;

import java.util.HashMap;

/**
 * Stand-in for a Google Play services SDK internal (the Gservices settings reader used by measurement), which cannot be had here.
 * The provider queries. There is no Gservices provider here: a query finds no values.
 */
public class N_2 {
    public final int size;
    public final int kind;

    public N_2(int size, int kind) {
        this.size = size;
        this.kind = kind;
    }

    /** The values under the given prefixes: none. */
    public static HashMap f(ContentResolver resolver, String[] prefixes, N_2 factory) throws O1_2 {
        return new HashMap(factory.size);
    }

    /** The value of one entry: none. */
    public static String e(ContentResolver resolver, String name) throws O1_2 {
        return null;
    }
}

package com.google.android.gms.internal.measurement;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/**
 * Small pairs and creators merged into one class (it only sits in this package); id picks the
 * role, c and d are what it holds. 17: gson's creator for a type it cannot instantiate (an
 * interface or abstract class): creating an instance fails with the message in d. Other
 * instances are plain pairs read by their users, e.g. a drawn stroke's paint (c) and path (d), or
 * the configuration service's context (c).
 */
public final class U1_2 implements ObjectConstructor {
    public final Object c;
    public final Object d;
    public final int id;

    public U1_2(Object c, Object d, int id) {
        this.c = c;
        this.d = d;
        this.id = id;
    }

    @Override
    public Object construct() {
        throw new JsonIOException((String) this.d);
    }
}

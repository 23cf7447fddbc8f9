// Stand-in for a Google Mobile Ads internal flag (obfuscated gms.internal.ads.H8): a named boolean
// flag with its default value.
package com.google.android.gms.internal.ads;

public class H8 {
    public final String a;
    public final Object b;

    public H8(String name, Object defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}

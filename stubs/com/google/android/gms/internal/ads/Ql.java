// Stand-in for a Google Mobile Ads SDK internal (obfuscated Ql, merged future callbacks): kind 15 hands a future's result to a success hook (sf) and its failure to a failure hook (rf).
package com.google.android.gms.internal.ads;

public final class Ql implements nB {
    public final Object b;
    public final Object c;
    public final int a;

    public Ql(Object b, Object c, int a, int unused) {
        this.b = b;
        this.c = c;
        this.a = a;
    }

    @Override
    public void c(Object result) {
        if (this.a == 15) {
            ((sf) this.b).a(result);
        }
    }

    @Override
    public void p(Throwable failure) {
        if (this.a == 15) {
            ((rf) this.c).a(failure);
        }
    }
}

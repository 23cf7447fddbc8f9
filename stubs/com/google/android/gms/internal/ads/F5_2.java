// Stand-in for a Google Mobile Ads SDK internal (obfuscated F5_2, merged future callbacks): kind 8 watches a counted pending result (an AbstractLoader built with method 5) and, once it settles either way, drops the count to 0.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

import app.imageload.AbstractLoader;

public final class F5_2 implements nB {
    public final Object b;
    public final int a;

    public F5_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void c(Object result) {
        settle();
    }

    @Override
    public void p(Throwable failure) {
        settle();
    }

    private void settle() {
        if (this.a == 8) {
            ((AtomicInteger) ((AbstractLoader) this.b).target).set(0);
        }
    }
}

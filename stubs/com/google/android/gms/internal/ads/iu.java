package com.google.android.gms.internal.ads;

/**
 * Stand-in for a merged pair holder of the SDK internals (R8 merged classes; here with id 4, the
 * Play Billing check of a reply): d = the BillingResult, c = the log event code.
 */
public class iu {
    public final Object d;
    public final int c;
    public final int id;

    public iu(Object d, int c, int id) {
        this.d = d;
        this.c = c;
        this.id = id;
    }
}

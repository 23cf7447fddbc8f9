package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the state of one
 * pending SDK operation. O sets whether it succeeded, c records its failure, and F1 says whether
 * it is still open (until O or c closes it).
 */
public class nw {
    public boolean succeeded;
    public Throwable failure;
    private boolean closed;

    public void O(boolean success) {
        this.succeeded = success;
        this.closed = true;
    }

    public void c(Throwable throwable) {
        this.failure = throwable;
        this.closed = true;
    }

    public boolean F1() {
        return !closed;
    }
}

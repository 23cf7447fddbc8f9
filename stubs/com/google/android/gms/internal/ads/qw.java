package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here: the monitor told about
 * finished operations. a records one; i marks the monitor as notified. Nothing is reported
 * anywhere.
 */
public class qw {
    public final List<nw> finished = new ArrayList<>();
    public boolean notified;

    public void a(nw operation) {
        finished.add(operation);
    }

    public void i() {
        notified = true;
    }
}

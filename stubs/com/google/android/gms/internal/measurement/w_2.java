package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement event engine: c is its state (d3.d0_2). None is loaded here.
 */
public class w_2 {
    public final d3.d0_2 c = new d3.d0_2();

    /** Runs the engine on an event: nothing is applied here. */
    public boolean b(c_2 event) throws K_2 {
        return false;
    }
}

package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A builder of one named event parameter.
 */
public class l1_2 {
    public String name;

    public void g(String name) {
        this.name = name;
    }
}

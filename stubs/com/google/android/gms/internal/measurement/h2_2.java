package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The base of the measurement records' protocol buffer messages: a(schema) is the size of the
 * message once serialized with that schema.
 */
public abstract class h2_2 implements U2_2 {
    public abstract int a(d3_2 schema);
}

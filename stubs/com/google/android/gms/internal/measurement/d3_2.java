package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The schema of a protocol buffer message: b(message, writer) writes the message's fields through
 * the writer.
 */
public interface d3_2 {
    void b(Object message, Object writer);
}

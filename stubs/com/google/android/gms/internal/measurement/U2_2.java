package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A protocol buffer message of the measurement records.
 */
public interface U2_2 {
}

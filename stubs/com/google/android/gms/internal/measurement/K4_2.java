package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The "require" function of the measurement rules engine, which looks modules up in a registry.
 */
public class K4_2 extends q_2 {
    public final Q0.g_2 registry;

    public K4_2(Q0.g_2 registry) {
        this.registry = registry;
    }
}

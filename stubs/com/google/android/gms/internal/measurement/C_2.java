package com.google.android.gms.internal.measurement;

import scope.Scope;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A rules-engine binding that assigns a value into a scope.
 */
public interface C_2 {
    Scope g(n_2 node);
}

package com.google.android.gms.measurement.internal;

import app.core.PageListener;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement dynamite service; no runtime is attached here.
 */
public class AppMeasurementDynamiteService {
    public PageListener b;
}

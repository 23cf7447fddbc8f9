package app.core;

import com.google.android.gms.internal.measurement.d0_2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement initialization parameters: the client version and the start parameters.
 */
public class MaskTask {
    public long version;
    public d0_2 parameters;
}

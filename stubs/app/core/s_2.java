package app.core;

import android.os.Bundle;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The parameters of a measurement event; b is their bundle, g() a copy of it.
 */
public class s_2 {
    public final Bundle b;

    public s_2(Bundle bundle) {
        this.b = bundle;
    }

    public Bundle g() {
        return new Bundle(this.b);
    }
}

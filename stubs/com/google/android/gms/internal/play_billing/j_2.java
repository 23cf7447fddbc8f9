package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a Play Billing library internal: g is the empty list of purchases.
 */
public final class j_2 {
    public static final List g = Collections.emptyList();

    private j_2() {
    }
}

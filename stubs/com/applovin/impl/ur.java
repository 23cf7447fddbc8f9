package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK internal, which cannot be had here: b releases an ad view
 * controller. The stand-in controllers hold nothing, so there is nothing to release.
 */
public final class ur {
    private ur() {
    }

    public static void b(com.applovin.impl.adview.b_2 controller) {
    }
}

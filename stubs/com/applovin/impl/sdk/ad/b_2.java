package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

/**
 * Stand-in for an AppLovin SDK internal, which cannot be had here: the ad object built from an ad
 * response. Each static factory (one per ad format the SDK knows) wraps the response it is given;
 * the stand-in ad holds only that response and is never shown.
 */
public class b_2 {
    public final ql response;

    public b_2(ql response) {
        this.response = response;
    }

    public static b_2 x(ql response) {
        return new b_2(response);
    }

    public static b_2 R(ql response) {
        return new b_2(response);
    }

    public static b_2 C(ql response) {
        return new b_2(response);
    }

    public static b_2 Q(ql response) {
        return new b_2(response);
    }

    public static b_2 D(ql response) {
        return new b_2(response);
    }

    public static b_2 H(ql response) {
        return new b_2(response);
    }

    public static b_2 y(ql response) {
        return new b_2(response);
    }

    public static b_2 E(ql response) {
        return new b_2(response);
    }

    public static b_2 G(ql response) {
        return new b_2(response);
    }

    public static b_2 N(ql response) {
        return new b_2(response);
    }
}

package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play Billing library internal (parcel helpers of the billing service's binder
 * calls), which cannot be had here. a(parcel, creator) reads a nullable Parcelable.
 */
public final class k1_2 {
    public static int a;

    private k1_2() {
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

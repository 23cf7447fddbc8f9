package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Parcel helpers: a parcelable is written as a presence flag (1 or 0) then its contents.
 */
public final class G_2 {
    private G_2() {
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.dataAvail() < 4 || parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }
}

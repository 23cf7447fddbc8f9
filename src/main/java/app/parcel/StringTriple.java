/*
 * Parcelable holder for three strings in the SafeParcel format, each written under its own field
 * id inside one object header. Reading back goes through CREATOR, which has to use the same ids 1
 * to 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;


import app.creator.TripleCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringTriple extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringTriple> CREATOR = new TripleCreator(8);
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public StringTriple(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header's start position is kept so the header can be finished with the total length
        // once all fields are written.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string is left out of the parcel rather than
        // written as a null entry.
        SafeParcelWriter.writeString(parcel, 1, this.firstValue, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondValue, false);
        SafeParcelWriter.writeString(parcel, 3, this.thirdValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}

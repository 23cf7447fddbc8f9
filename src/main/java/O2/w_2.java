/*
 * Rebuilds a BundleParcelable from its safe-parcel encoding. It reads the object header, walks
 * each field header up to the object's end, keeps field 2 as the bundle and skips every other
 * field.
 */
package O2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.splash.BundleParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creators, chosen by id. 19 reads a BundleParcelable: its bundle is field 2.
 */
public final class w_2 implements Parcelable.Creator {
    public final int id;

    public w_2(int i) {
        this.id = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; fields are read until dataPosition
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                // If field 2 repeats, the last copy wins; if it is absent, bundle stays null.
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcelable(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleParcelable[size];
    }
}

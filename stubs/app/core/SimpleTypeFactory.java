package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * An event as the measurement parcels carry it: name, parameters, origin and time.
 */
public final class SimpleTypeFactory extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SimpleTypeFactory> CREATOR = new Parcelable.Creator<SimpleTypeFactory>() {
        @Override
        public SimpleTypeFactory createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            Bundle params = null;
            String origin = null;
            long time = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        params = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 4:
                        origin = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        time = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SimpleTypeFactory(name, params, origin, time);
        }

        @Override
        public SimpleTypeFactory[] newArray(int size) {
            return new SimpleTypeFactory[size];
        }
    };

    public final String name;
    public final Bundle params;
    public final String origin;
    public final long time;

    public SimpleTypeFactory(String name, Bundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeBundle(parcel, 3, this.params, false);
        SafeParcelWriter.writeString(parcel, 4, this.origin, false);
        SafeParcelWriter.writeLong(parcel, 5, this.time);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

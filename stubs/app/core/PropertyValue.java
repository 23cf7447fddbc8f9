package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A user property as the measurement parcels carry it: name, set time, value and origin.
 */
public final class PropertyValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PropertyValue> CREATOR = new Parcelable.Creator<PropertyValue>() {
        @Override
        public PropertyValue createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            long timestamp = 0L;
            String value = null;
            String origin = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        timestamp = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 6:
                        value = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        origin = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Any other field id is skipped here, including the long and double values
                        // that the measurement SDK's own user property parcel also carries, so
                        // getValue() here gives only the string value or null.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PropertyValue(name, timestamp, value, origin);
        }

        @Override
        public PropertyValue[] newArray(int size) {
            return new PropertyValue[size];
        }
    };

    public final String name;
    public final long timestamp;
    public final String value;
    public final String origin;

    public PropertyValue(String name, long timestamp, String value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    /** The value; null means the property is removed. */
    public Object getValue() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        SafeParcelWriter.writeString(parcel, 6, this.value, false);
        SafeParcelWriter.writeString(parcel, 7, this.origin, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

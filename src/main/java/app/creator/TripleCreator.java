/*
 * Rebuilds objects from SafeParcel-encoded parcels, with the id given at construction choosing
 * between a ConditionalProperty and a StringTriple for both createFromParcel and newArray. Both
 * readers share one pattern: validate the object header to learn where the object ends, read field
 * headers in a loop, dispatch on each header's field id, skip ids they don't know, and then check
 * the final position. A field absent from the parcel keeps its default of null, 0 or false, so the
 * constructors may receive those values.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConditionalProperty;
import app.core.PropertyValue;
import app.core.SimpleTypeFactory;
import app.parcel.StringTriple;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creators, chosen by id. 2 reads a ConditionalProperty (fields 2-12, as its
 * writeToParcel writes them); 8 reads a StringTriple: its strings are fields 1, 2 and 3.
 */
public final class TripleCreator implements Parcelable.Creator {
    /**
     * The creator's only state, set once, so a given creator always yields the same type.
     */
    public final int id;

    public TripleCreator(int i) {
        this.id = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every id other than 2 takes the StringTriple path below.
        if (this.id == 2) {
            return createConditionalProperty(parcel);
        }
        // end is the absolute parcel position just past this object, and the loop reads fields
        // until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping an unrecognised field by the size in its header keeps the reader
                    // aligned with the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read when the position does not land exactly on end, which catches a field
        // that was read with the wrong size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringTriple(first, second, third);
    }

    private static ConditionalProperty createConditionalProperty(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String appId = null;
        String name = null;
        PropertyValue property = null;
        long creationTime = 0L;
        boolean active = false;
        String origin = null;
        SimpleTypeFactory triggerEvent = null;
        long triggerTimeout = 0L;
        SimpleTypeFactory timedOutEvent = null;
        long timeToLive = 0L;
        SimpleTypeFactory expiredEvent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    appId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Nested objects are decoded by their own CREATOR, which reads only the bytes
                    // of this field.
                    property = SafeParcelReader.createParcelable(parcel, header, PropertyValue.CREATOR);
                    break;
                case 5:
                    creationTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    triggerEvent = SafeParcelReader.createParcelable(parcel, header, SimpleTypeFactory.CREATOR);
                    break;
                case 9:
                    triggerTimeout = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    timedOutEvent = SafeParcelReader.createParcelable(parcel, header, SimpleTypeFactory.CREATOR);
                    break;
                case 11:
                    timeToLive = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    expiredEvent = SafeParcelReader.createParcelable(parcel, header, SimpleTypeFactory.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Duplicate field ids are allowed, and the last value read wins.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConditionalProperty(appId, name, property, creationTime, active, origin, triggerEvent, triggerTimeout, timedOutEvent, timeToLive, expiredEvent);
    }

    @Override
    public final Object[] newArray(int size) {
        // This test matches createFromParcel, so the array type always agrees with the objects
        // this creator makes.
        if (this.id == 2) {
            return new ConditionalProperty[size];
        }
        return new StringTriple[size];
    }
}

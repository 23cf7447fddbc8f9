/*
 * A parcelable record of a conditional property: app id, name, value, origin, creation time,
 * active flag, trigger timeout, time to live and three event payloads. It can be built field by
 * field or copied from another instance. writeToParcel serializes it with safe-parcel field ids 2
 * through 12, and Android uses the static CREATOR to rebuild it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.TripleCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.remover.Logger;

public final class ConditionalProperty extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel, so what it reads
     * has to match the field ids written in writeToParcel.
     */
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new TripleCreator(2);
    public boolean active;
    public String appId;
    public PropertyValue property;
    public long creationTime;
    public SimpleTypeFactory timedOutEvent;
    public final SimpleTypeFactory triggerEvent;
    public long triggerTimeout;
    public final long timeToLive;
    public final SimpleTypeFactory expiredEvent;
    public String name;
    public String origin;

    /**
     * The copy shares the source's property and event objects rather than duplicating them, so a
     * change made to one of those objects through either instance shows in both. The source is
     * checked for null before any field is read.
     */
    public ConditionalProperty(ConditionalProperty conditionalProperty) {
        Logger.checkNotNull(conditionalProperty);
        this.appId = conditionalProperty.appId;
        this.name = conditionalProperty.name;
        this.property = conditionalProperty.property;
        this.creationTime = conditionalProperty.creationTime;
        this.active = conditionalProperty.active;
        this.origin = conditionalProperty.origin;
        this.triggerEvent = conditionalProperty.triggerEvent;
        this.triggerTimeout = conditionalProperty.triggerTimeout;
        this.timedOutEvent = conditionalProperty.timedOutEvent;
        this.timeToLive = conditionalProperty.timeToLive;
        this.expiredEvent = conditionalProperty.expiredEvent;
    }

    public ConditionalProperty(String appId, String name, PropertyValue property, long creationTime, boolean active, String origin, SimpleTypeFactory triggerEvent, long triggerTimeout, SimpleTypeFactory timedOutEvent, long timeToLive, SimpleTypeFactory expiredEvent) {
        this.appId = appId;
        this.name = name;
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.origin = origin;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = triggerTimeout;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start offset to write in the object's total length, so
        // every field write must sit between these two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Each value is tagged with its id, and readers match values by id, so changing an id
        // breaks compatibility with the reading side. The false argument means a null string or
        // parcelable is left out rather than written as an explicit null entry.
        SafeParcelWriter.writeString(parcel, 2, this.appId, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.property, flags, false);
        long created = this.creationTime;
        SafeParcelWriter.writeLong(parcel, 5, created);
        boolean isActive = this.active;
        SafeParcelWriter.writeBoolean(parcel, 6, isActive);
        SafeParcelWriter.writeString(parcel, 7, this.origin, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.triggerEvent, flags, false);
        long timeout = this.triggerTimeout;
        SafeParcelWriter.writeLong(parcel, 9, timeout);
        SafeParcelWriter.writeParcelable(parcel, 10, this.timedOutEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 11, this.timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 12, this.expiredEvent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

/*
 * Wraps a Bundle so it can be written as a safe-parcelable object, with the bundle as field 2.
 * getParsed builds a BundlePayload from the bundle on first use and caches it in parsed, but only
 * when Y_2.G accepts the bundle.
 */
package app.splash;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.Y_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new O2.w_2(19);
    public final Bundle bundle;
    public BundlePayload parsed;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    public final BundlePayload getParsed() {
        // If Y_2.G rejects the bundle, parsed stays null, so the check runs again on every call
        // and null is returned each time.
        if (this.parsed == null && Y_2.G(this.bundle)) {
            this.parsed = new BundlePayload(new Y_2(this.bundle));
        }
        return this.parsed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

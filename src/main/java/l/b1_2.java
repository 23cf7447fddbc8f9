package l;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SheetSavedState;

/**
 * Parcel creators of saved view states merged into one class; the int given at construction picks
 * the state it reads. 6: the bottom sheet's SheetSavedState.
 */
public final class b1_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public b1_2(int a) {
        this.a = a;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.a) {
            case 6:
                return new SheetSavedState(parcel, classLoader);
            default:
                throw new IllegalStateException("No saved state for creator " + this.a);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a class loader the superclass state is read with the system one.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 6:
                return new SheetSavedState[size];
            default:
                throw new IllegalStateException("No saved state for creator " + this.a);
        }
    }
}

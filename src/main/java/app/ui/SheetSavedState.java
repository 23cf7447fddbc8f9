/*
 * Carries five BottomSheetBehavior settings through Android's saved-state mechanism: state, peek
 * height and three flags. One constructor snapshots a live behavior. writeToParcel appends the
 * settings after the superclass data, and the Parcel constructor reads them back in that same
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l.b1_2;

import androidx.customview.view.AbsSavedState;

public final class SheetSavedState
extends AbsSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new b1_2(6);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        // Superclass data comes first because writeToParcel writes it first; reordering any read
        // here shifts every later field.
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Booleans are stored as ints, and only 1 reads back as true.
        boolean bl = parcel.readInt() == 1;
        this.fitToContents = bl;
        boolean bl2 = parcel.readInt() == 1;
        this.hideable = bl2;
        bl = parcel.readInt() == 1;
        this.skipCollapsed = bl;
    }

    public SheetSavedState(android.view.AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.state = bottomSheetBehavior.getState();
        this.peekHeight = bottomSheetBehavior.getPeekHeight();
        this.fitToContents = bottomSheetBehavior.isFitToContents();
        this.hideable = bottomSheetBehavior.isHideable();
        this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }
}

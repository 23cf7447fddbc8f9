// Stand-in for the measurement SDK's Gservices content observer (merged id 2): any change to the
// settings marks the cache in M1_2 stale, so its next read clears it.
package app.observer;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.M1_2;

public final class SettingsObserver extends ContentObserver {
    public final Object owner;
    public final int id;

    public SettingsObserver(Object owner, int id) {
        super(null);
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onChange(boolean selfChange) {
        ((M1_2) this.owner).a.set(true);
    }
}

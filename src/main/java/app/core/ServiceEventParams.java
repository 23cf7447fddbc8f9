/*
 * Holds a key, an id, a payload and flags for one service event. The key and id are fields
 * inherited from the base class.
 */
package app.core;

import com.google.android.gms.internal.measurement.z2_2;

public final class ServiceEventParams extends ParamsBase {
    public final int flags;
    public final z2_2 payload;

    public ServiceEventParams(ParamsSource source, String key, int id, z2_2 payload, int flags) {
        this.flags = flags;
        this.key = key;
        this.id = id;
        this.payload = payload;
    }
}

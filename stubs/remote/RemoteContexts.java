// Stand-in for Google Play services' remote-context lookup (named remote.RemoteContexts), which cannot
// be had here: there is no Play services package on this device, so there is no remote context
// (null), and its callers report that the remote code could not be loaded.
package remote;

import android.content.Context;

public final class RemoteContexts {
    private RemoteContexts() {
    }

    public static Context getRemoteContext(Context context) {
        return null;
    }
}

// Stand-in for an SDK internal holder of the application context (named host.ContextHolder), used
// to register broadcast receivers.
package host;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}

/*
 * Supplies the system ConnectivityManager, looked up from the stored Context again on every get
 * call rather than cached.
 */
package app.picker;

import android.content.Context;
import android.net.ConnectivityManager;

import app.util.LazySupplier;

/**
 * Fetches the system ConnectivityManager for the connectivity receiver.
 */
public final class ConnectivityManagerSupplier implements LazySupplier<ConnectivityManager> {

    private final PickerController receiver;
    private final Context context;

    public ConnectivityManagerSupplier(PickerController receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public ConnectivityManager get() {
        // getSystemService returns a plain Object, so the result is cast to the connectivity type.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

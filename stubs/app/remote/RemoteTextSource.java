// Stand-in for a Mobile Ads SDK remote interface (named app.remote.RemoteTextSource): a binder
// call that returns a text.
package app.remote;

import android.os.RemoteException;

public interface RemoteTextSource {
    String getText() throws RemoteException;
}

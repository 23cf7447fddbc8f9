// Stand-in for Play services' API client connection callbacks: told when the client connects or its connection is suspended.
package app.callback;

public interface CallbackListener {
    void onConnected();

    /** cause is the Play services suspension cause code. */
    void onConnectionSuspended(int cause);
}

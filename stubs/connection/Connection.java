// Stand-in for a Google Mobile Ads internal service connection (named connection.Connection), which
// cannot be had here: there is no SDK service to bind to, so it is never connected.
package connection;

public class Connection {
    public boolean isConnected() {
        return false;
    }
}

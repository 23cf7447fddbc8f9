// Stand-in for Google Play services' connection-failed listener (named client.EditorListener), which
// cannot be had here: told the result of a failed connection.
package client;

import connection.OperationResult;

public interface EditorListener {
    void handleResult(OperationResult result);
}

// Stand-in for Google Play services' API-level connection-failed listener (named
// client.EditorCallback), which cannot be had here: told the result of a failed connection.
package client;

import connection.OperationResult;

public interface EditorCallback {
    void handleResult(OperationResult result);
}

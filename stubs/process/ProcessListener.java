// Stand-in for Google Play services' connection progress callback (named process.ProcessListener),
// which cannot be had here: told the result of a service connection attempt.
package process;

import connection.OperationResult;

public interface ProcessListener {
    void onEvent(OperationResult result);
}

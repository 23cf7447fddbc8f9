// Stand-in for Google Play services' connection result (named connection.OperationResult), which
// cannot be had here: code is the result code, 0 meaning success.
package connection;

public class OperationResult {
    public final int code;

    public OperationResult(int code) {
        this.code = code;
    }
}

// Stand-in for Google Play services' dynamite loading exception (named failures.RemoteLoadException),
// which cannot be had here: thrown when a module's code cannot be loaded from Play services.
package failures;

public class RemoteLoadException extends Exception {
    public RemoteLoadException(String message) {
        super(message);
    }

    public RemoteLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}

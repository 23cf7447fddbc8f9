package app.state;

/**
 * Follows the app's session state: told when the app comes to the foreground at timeMillis, and
 * asked to check whether the stored session has expired. flag is not read.
 */
public interface StateObserver {
    void handleForeground(long timeMillis, boolean flag);

    void checkForegroundSession();
}

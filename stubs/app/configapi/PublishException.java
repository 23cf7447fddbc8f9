package app.configapi;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: the
 * failure to publish the rollouts of a config to a subscriber.
 */
public class PublishException extends Exception {
    public PublishException(String message, Throwable cause) {
        super(message, cause);
    }
}

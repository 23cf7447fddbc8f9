package app.configapi;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: a
 * client-side failure of remote config, with its code (1 = the realtime connection failed).
 */
public class ConfigClientException extends Exception {
    public final int code;

    public ConfigClientException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}

package app.config;

import java.util.Date;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: the fetch backoff,
 * retryAfter the time before which no fetch is sent.
 */
public class BackoffInfo {
    public final Date retryAfter;

    public BackoffInfo(Date retryAfter) {
        this.retryAfter = retryAfter;
    }
}

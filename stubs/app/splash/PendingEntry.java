package app.splash;

import java.util.regex.Pattern;

/**
 * Stand-in for a Firebase Cloud Messaging internal (a pending topic operation), which cannot be
 * had here: an operation and its topic.
 */
public final class PendingEntry {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;

    public PendingEntry(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}

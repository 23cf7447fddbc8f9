package app.priority;

/** Priority of a queued download. */
public enum DownloadPriority {
    MEDIUM
}

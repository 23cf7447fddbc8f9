package limits;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here.
 * Per-session limits on recorded events.
 */
public final class EventLimits {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public EventLimits(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}

package app.splash;

import app.persistence.SqliteEventStore;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * merged critical section run on the event store (id 3 = remove the events older than seven days,
 * answering how many were removed).
 */
public final class SaveClickListener implements n2.b_2 {
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private final Object store;
    private final int id;

    public SaveClickListener(Object store, int id) {
        this.store = store;
        this.id = id;
    }

    @Override
    public Object execute() {
        SqliteEventStore eventStore = (SqliteEventStore) store;
        long cutoff = ((app.time.Clock) eventStore.clock).now() - MAX_AGE_MS;
        return Integer.valueOf(eventStore.getDb().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)}));
    }
}

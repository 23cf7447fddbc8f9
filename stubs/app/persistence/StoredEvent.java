package app.persistence;

import app.events.Destination;
import app.events.EventRecord;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: an
 * event read back from the store with its row id and transport context.
 */
public final class StoredEvent {
    public final long id;
    public final Destination destination;
    public final EventRecord event;

    public StoredEvent(long id, Destination destination, EventRecord event) {
        this.id = id;
        this.destination = destination;
        this.event = event;
    }
}

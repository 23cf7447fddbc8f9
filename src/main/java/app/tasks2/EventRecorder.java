/*
 * Schedules work, forwards a result and records retry bookkeeping, reading the same five fields
 * through different casts depending on which interface method runs. a() schedules the items object
 * on the owner's c scheduler after delay in the payload's TimeUnit: a Runnable when kind is 1,
 * otherwise a Callable, each wrapped with the given EventDispatcher2. d() treats owner and items
 * as Strings and passes them, with delay and payload, to the object the result yields. execute()
 * expects the four-argument constructor's fields.
 */
package app.tasks2;

import app.core.EventDispatcher2;

import app.transition.CaseDispatcher;

import com.applovin.impl.Y1_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRecorder implements n2.b_2, a4.f_2<EventDispatcher2>, x4.a_2 {
    /**
     * Read only by a(): 1 selects the Runnable branch and any other value the Callable branch; the
     * four-argument constructor fixes it at 0.
     */
    public final int kind;
    public final Object owner;
    /**
     * A Runnable or Callable for a(), a String for d(), and for execute() an Iterable that
     * m2.k_2.n turns into the SQL IN list.
     */
    public final Object items;
    public final long delay;
    public final Object payload;

    public EventRecorder(Object owner, Object items, long delay, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.delay = delay;
        this.payload = payload;
    }

    public EventRecorder(l2.j_2 owner, Iterable items, g2.i_2 payload, long delay) {
        this.kind = 0;
        this.owner = owner;
        this.items = items;
        this.payload = payload;
        this.delay = delay;
    }

    @Override
    public final ScheduledFuture a(EventDispatcher2 eventDispatcher2) {
        a4.e_2 schedulerHolder = (a4.e_2) this.owner;
        switch (this.kind) {
            case 1: {
                Runnable runnable = (Runnable) this.items;
                TimeUnit timeUnit = (TimeUnit) this.payload;
                // getClass() throws NullPointerException here if owner is null, before anything is
                // scheduled.
                schedulerHolder.getClass();
                return schedulerHolder.c.schedule(
                        new a4.c_2(schedulerHolder, runnable, eventDispatcher2, 1),
                        this.delay,
                        timeUnit);
            }
            default: {
                Callable callable = (Callable) this.items;
                TimeUnit timeUnit2 = (TimeUnit) this.payload;
                schedulerHolder.getClass();
                return schedulerHolder.c.schedule(
                        new R0.o_2(schedulerHolder, callable, eventDispatcher2, 1),
                        this.delay,
                        timeUnit2);
            }
        }
    }

    @Override
    public final void d(x4.c_2 result) {
        String str = (String) this.owner;
        String str2 = (String) this.items;
        h4.m0_2 extraData = (h4.m0_2) this.payload;
        ((c4.b_2) (c4.a_2) result.get()).d(
                str, str2, this.delay, extraData);
    }

    @Override
    public final Object execute() {
        l2.j_2 retryContext = (l2.j_2) this.owner;
        Iterable iterable = (Iterable) this.items;
        g2.i_2 sendRequest = (g2.i_2) this.payload;
        m2.k_2 eventStore = (m2.k_2) retryContext.c;
        eventStore.getClass();
        // The attempt-count update runs only for a non-empty iterable; the next-time step below
        // runs either way.
        if (iterable.iterator().hasNext()) {
            // Every listed row gets num_attempts raised by one; the second query counts, per
            // transport_name, rows that have reached 16 or more attempts.
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + m2.k_2.n(iterable);
            eventStore.f(
                    new CaseDispatcher(
                            eventStore,
                            query,
                            "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
        }
        // delay is added to the reading of g's a(); for a reading of 1000 and a delay of 500 the
        // value passed on is 1500.
        long nextTime = ((o2.c_2) retryContext.g).a() + this.delay;
        eventStore.f(new Y1_2(nextTime, sendRequest));
        return null;
    }
}

package Y;

import app.splash.DualPurposeHolder;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * The consumer of androidx.datastore's SimpleActor (app.splash.DualPurposeHolder built with
 * scope, consumeMessage, channel and counter): it hands each queued message to consumeMessage
 * until the counter of remaining messages drops to zero.
 */
public final class n_2 implements Runnable {
    private final DualPurposeHolder actor;

    public n_2(DualPurposeHolder actor, Object continuation) {
        this.actor = actor;
    }

    @Override
    public void run() {
        AtomicInteger remaining = (AtomicInteger) actor.quaternary;
        if (remaining.get() <= 0) {
            throw new IllegalStateException("Check failed.");
        }
        do {
            ((Consumer) actor.secondary).accept(((S7.h_2) actor.tertiary).a());
        } while (remaining.decrementAndGet() != 0);
    }
}

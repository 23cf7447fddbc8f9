package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The receiver of one answer from the measurement service: a task fills it, the caller waits for
 * it for a limited time.
 */
public class T_2 {
    private final CountDownLatch answered = new CountDownLatch(1);
    private Bundle answer;

    /** Fills in the answer (null: none). */
    public void a(Bundle bundle) {
        this.answer = bundle;
        this.answered.countDown();
    }

    /** Waits at most timeoutMillis for the answer; null if none came. */
    public Bundle n0(long timeoutMillis) {
        try {
            this.answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return this.answer;
    }

    /** The answer's value "r" if it is of the given type, else null. */
    public static Object A0(Object bundle, Class type) {
        if (!(bundle instanceof Bundle)) {
            return null;
        }
        Object value = ((Bundle) bundle).get("r");
        return type.isInstance(value) ? value : null;
    }
}

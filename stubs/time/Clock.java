package time;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Firebase SDK internal (its wall clock), which cannot be had here: the system
 * time in the given unit.
 */
public final class Clock {
    public static long currentTime(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}

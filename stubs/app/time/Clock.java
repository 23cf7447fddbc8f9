package app.time;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: a
 * clock; now() is its current time in milliseconds.
 */
public interface Clock {
    long now();
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Records the engagement time of the measurement session: nothing is recorded here.
 */
public class ElapsedTimeRecorder {
    public void recordElapsed(long elapsedRealtime) {
    }
}

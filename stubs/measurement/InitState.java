package measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A consent state as stored: UNINITIALIZED (no value), POLICY, DENIED or GRANTED.
 */
public enum InitState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}

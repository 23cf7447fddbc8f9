package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A consent state (UNINITIALIZED, POLICY, DENIED, GRANTED) or the source a consent came from
 * (UNSET ... FAILSAFE), each with the one-character code it is stored as.
 */
public enum ConsentStatus {
    UNSET('0'),
    REMOTE_DEFAULT('1'),
    REMOTE_DELEGATION('2'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    CHILD_ACCOUNT('6'),
    TCF('7'),
    REMOTE_ENFORCED_DEFAULT('8'),
    FAILSAFE('9'),
    UNINITIALIZED('-'),
    POLICY('p'),
    DENIED('d'),
    GRANTED('g');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}

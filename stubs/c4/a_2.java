package c4;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here: the native crash
 * reporting component.
 */
public interface a_2 {
}

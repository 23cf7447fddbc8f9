package h4;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here: the static data of a
 * crash session (app, OS and device).
 */
public class m0_2 {
}

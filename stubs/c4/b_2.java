package c4;

/**
 * Stand-in for a Firebase Crashlytics SDK internal, which cannot be had here: the native crash
 * reporting component. There is no native crash handler here, so preparing a session (d) does
 * nothing.
 */
public class b_2 implements a_2 {
    public void d(String sessionId, String generator, long startedAtSeconds, h4.m0_2 sessionData) {
    }
}

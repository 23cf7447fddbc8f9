package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * One level of the measurement service's log: d(message), a(arg, message), b(arg, message, arg2).
 * Nothing is recorded.
 */
public class I_2 {
    public void d(String message) {
    }

    public void a(Object arg, String message) {
    }

    public void b(Object arg, String message, Object arg2) {
    }
}

package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A user property for the measurement service: c its name, i() its value (null: remove it).
 */
public class q1_2 {
    public String c;
    public Object value;

    public Object i() {
        return this.value;
    }
}

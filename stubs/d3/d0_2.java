package d3;

import java.util.ArrayList;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The state of the measurement event engine: c the event it got, d the event after its rules,
 * f the events it created.
 */
public class d0_2 {
    public Object c;
    public Object d;
    public Object f = new ArrayList();
}

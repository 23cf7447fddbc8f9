package d0;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement job service's handler: c is the service's callback.
 */
public class p_2 {
    public Object c;
}

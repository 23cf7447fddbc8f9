package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Base of the measurement service event parameter objects.
 */
public abstract class ParamsBase {
    public String key;
    public int id;
}

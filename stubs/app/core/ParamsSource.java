package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Source of measurement service event parameters.
 */
public class ParamsSource {
}

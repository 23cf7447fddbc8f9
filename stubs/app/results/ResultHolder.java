package app.results;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * A result waiting to be delivered.
 */
public class ResultHolder {
}

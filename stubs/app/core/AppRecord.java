package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The record the measurement keeps for one app.
 */
public class AppRecord {
}

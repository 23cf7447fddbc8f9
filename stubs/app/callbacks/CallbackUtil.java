package app.callbacks;

import app.results.ResultHolder;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Hands a result to its callback: no result is ever made here, so there is nothing to deliver.
 */
public class CallbackUtil {
    public static void deliver(CallbackUtil callback, ResultHolder result) {
    }
}

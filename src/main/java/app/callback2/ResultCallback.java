/*
 * Single-method callback through which a ProcessResult is passed to its receiver.
 */
package app.callback2;

public interface ResultCallback {
    void deliver(ProcessResult processResult);
}

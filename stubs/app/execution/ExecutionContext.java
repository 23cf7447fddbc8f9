package app.execution;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * default scheduler's parts, the event store and the work scheduler.
 */
public class ExecutionContext {
    public Object store;
    public Object dispatcher;
}

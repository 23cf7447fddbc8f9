/*
 * Logs every uncaught exception from threads using this handler to the owner's error log under the
 * given tag. It is synchronized, so concurrent failures log one at a time.
 */
package app.core;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    public final EventQueue owner;
    public final String tag;

    public ExceptionReporter(EventQueue eventQueue, String tag) {
        this.owner = eventQueue;
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        this.owner.getLogManager().errorLog.logWithArg(throwable, this.tag);
    }
}

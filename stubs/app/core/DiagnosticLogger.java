package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement diagnostic log, one writer per level: nothing is recorded.
 */
public class DiagnosticLogger {
    public final LogWriter error = new LogWriter();
    public final LogWriter warning = new LogWriter();
    public final LogWriter notice = new LogWriter();
    public final LogWriter info = new LogWriter();
    public final LogWriter debug = new LogWriter();
    public final LogWriter verbose = new LogWriter();
}

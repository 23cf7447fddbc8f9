package app.callback2;

/**
 * The outcome a processing step hands to its ResultCallback: whether it succeeded and, when it
 * did not, why.
 */
public final class ProcessResult {
    public final boolean success;
    public final String message;

    public ProcessResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}

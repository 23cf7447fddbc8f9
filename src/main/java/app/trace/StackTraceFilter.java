package app.trace;

/** Callback interface to filter stack trace elements. */
public interface StackTraceFilter {
  /**
   * Returns filtered stack trace.
   *
   * @param stackTrace Original stack trace.
   * @return Filtered stack trace.
   */
  StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}

package reports;

/**
 * The download component's record store that keeps nothing. Callers only create and hold it.
 */
public final class Reporter {
}

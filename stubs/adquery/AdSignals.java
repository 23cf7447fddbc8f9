package adquery;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the signals of an ad query), which cannot be had
 * here.
 */
public class AdSignals {
}

package o3;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * An ad view's overlay: there is no ad here.
 */
public class b_2 {
}

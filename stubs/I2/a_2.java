package I2;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The callback of a signal request: no signal is made here.
 */
public class a_2 {
}

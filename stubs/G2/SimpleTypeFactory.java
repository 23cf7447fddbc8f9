package G2;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * A cached ad-request signal: c is the time it expires.
 */
public class SimpleTypeFactory {
    public long c;
}

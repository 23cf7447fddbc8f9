package adclient;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the parcel of an ad request), which cannot be had
 * here.
 */
public class AdRequestInfo {
}

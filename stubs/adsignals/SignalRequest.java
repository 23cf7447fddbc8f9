package adsignals;

/**
 * Stand-in for a Google Mobile Ads SDK internal (a request to refresh the ad signals), which
 * cannot be had here.
 */
public class SignalRequest {
    public Object settings;
}

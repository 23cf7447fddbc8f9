package adsignals;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the holder of collected ad signals), which cannot
 * be had here.
 */
public class AdSignalsHolder {
}

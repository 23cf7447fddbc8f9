package collector;

import adquery.AdSignals;
import adsignals.AdSignalsHolder;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the ad-signal collector), which cannot be had
 * here. There are no signals to collect.
 */
public final class AdSignalCollector {
    private AdSignalCollector() {
    }

    public static void collect(Object settings, AdSignals signals, AdSignalsHolder holder) {
    }
}

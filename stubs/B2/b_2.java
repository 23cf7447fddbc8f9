// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoadCallback (obfuscated B2.b_2),
// the parent of the interstitial, app-open and rewarded load callbacks.
package B2;

import q2.n_2;

public abstract class b_2<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(n_2 loadAdError) {
    }
}

// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener (obfuscated q2.c_2).
package q2;

public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(n_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

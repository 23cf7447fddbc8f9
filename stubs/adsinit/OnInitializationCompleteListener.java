// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.OnInitializationCompleteListener:
// what MobileAdsSettingManager calls for each queued listener once initialization is done.
package adsinit;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(AdsInitStatus status);
}

// Stand-in for Google Mobile Ads' internal initialization listener (named adsclient.SettingManagerInitListener):
// when the (absent) ads service reports back, it completes the manager's initialization.
package adsclient;

public class SettingManagerInitListener {
    public final MobileAdsSettingManager manager;

    public SettingManagerInitListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationSucceeded() {
        manager.finishInitialization();
    }
}

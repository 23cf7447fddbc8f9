package w2;

import android.webkit.CookieManager;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The web view cookie manager, or null where the device has none.
 */
public final class PanelSwitchDialog {
    private PanelSwitchDialog() {
    }

    public static CookieManager b() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }
}

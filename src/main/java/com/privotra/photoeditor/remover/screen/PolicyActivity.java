/*
 * Shows the policy page in a WebView under a localized title, with a native banner ad above it,
 * and closes on the toolbar's home button.
 */
package com.privotra.photoeditor.remover.screen;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;

public class PolicyActivity extends app.photoeditor.callbacks.BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar's title, in the app's language (a manifest label follows the phone's).
        setTitle(R.string.settings_policy);
        NativeLoader nativeLoader = NativeLoader.INSTANCE;
        ViewGroup shimmerAdContainer = (ViewGroup) findViewById(R.id.layout_ad_container);
        nativeLoader.showNativeAds(shimmerAdContainer, R.layout.ad_bar_banner, R.layout.ad_admob_native_small, NativeLoader.STYLE.BANNER);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(0);
        // A failure while enabling JavaScript is swallowed, so the page still loads.
        try {
            webView.getSettings().setJavaScriptEnabled(true);
        } catch (Exception e) {
        }
        String url = "https://policy-site.example/privacy";
        webView.loadUrl(
                url);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A rapid tap is consumed with true and never reaches the superclass; otherwise home goes
        // back and other items fall through.
        if (!isRapidClick()) {
            boolean isHome = menuItem.getItemId() == android.R.id.home;
            if (isHome) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_policy;
    }
}

/*
 * Settings screen: it shows a small native ad and sends each settings row's click through one
 * onClick switch. Reset opens a confirmation dialog, share sends a Play Store link as text, and
 * policy shows the ad-consent form when it is required, or PolicyActivity otherwise. The
 * subscription row is hidden, but it still checks a saved purchase flag before it opens the Play
 * subscriptions page.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ConsentDismissedListener;

import review.ReviewClient;

import app.billing.TaggedHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.applovin.mediation.nativeAds.a_2;
import com.privotra.ads.GoogleMobileAdsConsentManager;
import com.privotra.ads.feedback.FeedbackControl;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;

import app.core.EventDispatcher2;

import app.picker.dialog.ConfirmDialog;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Built in onCreate around a ReviewClient.
     */
    public TaggedHolder billingManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();

        // Falls back to the activity itself as the context when the application context is null.
        this.billingManager = new TaggedHolder(new ReviewClient(context != null ? context : this));
        NativeLoader.INSTANCE.showNativeAds((ViewGroup) findViewById(R.id.layout_ads), R.layout.ad_native_small, R.layout.ld_native_small, NativeLoader.STYLE.SMALL);
        findViewById(R.id.img_back).setOnClickListener(new a_2(this,26));
        findViewById(R.id.btnReset).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnFeedBack).setOnClickListener(this);
        findViewById(R.id.btnPolicy).setOnClickListener(this);

        findViewById(R.id.btnOtherApp).setOnClickListener(this);
        findViewById(R.id.btnOtherApp).setOnClickListener(this);
        // The row is hidden but keeps its listener, so its branch only runs if something makes it
        // visible again.
        findViewById(R.id.btnManageSubscription).setVisibility(View.GONE);
        findViewById(R.id.btnManageSubscription).setOnClickListener(this);
        findViewById(R.id.btnLanguage).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignores a click that BaseActivity reports as following too soon after the previous one.
        if (isRapidClick()) return;
        switch (view.getId()) {
            case R.id.btnReset: {
                new ConfirmDialog(this, new EventDispatcher2(this, 21)).show();
            }
            break;
            case R.id.btnFeedBack: {
                FeedbackControl.showFeedBackDialog(this, 1, "feedback@mail.example");
            }
            break;
            case R.id.btnShare: {
                // Sends plain text with the app's store link, built from the running package name,
                // to any app that handles ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
            break;
            case R.id.btnOtherApp: {
                try {
                    // Any failure to start the browser or store activity is logged and otherwise
                    // ignored.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(i);
                } catch (Exception e2) {
                    Log.e("V1.c", "showStoreApp : " + e2.getMessage());
                }
            }
            break;
            case R.id.btnManageSubscription:
                // Opens the subscriptions page only when the saved premium flag is true (default
                // false), and shows a toast otherwise; a launch failure is swallowed.
                if (purchaseStore.prefs.getBoolean("premiumPurchaseDone",false))
                 try {
                    this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/account/subscriptions?product=&package=com.privotra.photoeditor.remover")));
                 }catch(Exception ignored) {
                 }
                 else Toast.makeText(this,this.getString(R.string.psub_no),Toast.LENGTH_SHORT).show();
                 break;
            case R.id.btnPolicy: {
                // The consent form takes priority; the policy screen opens only when privacy
                // options are not required.
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager1 = GoogleMobileAdsConsentManager.Companion.getInstance(this);
                if (googleMobileAdsConsentManager1.isPrivacyOptionsRequired()) {
                    googleMobileAdsConsentManager1.showPrivacyOptionsForm(this, new ConsentDismissedListener(this, googleMobileAdsConsentManager1));
                } else
                    startActivity(new Intent(this, PolicyActivity.class));
            }
            break;
            case R.id.btnLanguage: {
                // This static flag is set before launch so the language screen can tell it was
                // opened from settings.
                DirectLanguageActivity.openedFromSettings = true;
                startActivity(new Intent(this, DirectLanguageActivity.class));

            }
            default:
                break;

        }
    }
}

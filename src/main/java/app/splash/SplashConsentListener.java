/*
 * Serves as two callbacks for the splash screen. On success it stores the proxyRetention flag in
 * preferences. On consent it runs the splash start once: when the app is not premium and ads are
 * still pending, it sets up ad unit IDs, starts the ad SDK and loads an open ad, then plays the
 * entrance animation and starts the splash timer. onConsent casts context to DirectSplashActivity,
 * so that path needs the listener to be built with that activity.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdsInitCallback;
import app.binding.SplashBinding;
import app.photoeditor.callbacks.SplashTimer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.AdmobID;
import com.privotra.ads.AdmobModelUnitAds;
import com.privotra.ads.listener.AdsConsentListener;
import com.privotra.ads.loader.AppOpenAdLoader;
import com.privotra.photoeditor.remover.base.GlobalApplication;
import com.privotra.photoeditor.remover.screen.DirectSplashActivity;
import kotlin.jvm.internal.Intrinsics;
import U2.c_2;

public final class SplashConsentListener implements OnSuccessListener, AdsConsentListener {
    public final Context context;
    public final boolean proxyRetention;

    public SplashConsentListener(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Ignores the success result and only saves the flag, which apply writes asynchronously.
        SharedPreferences.Editor editor = c_2.F(this.context).edit();
        editor.putBoolean("proxy_retention", this.proxyRetention);
        editor.apply();
    }

    @Override
    public final void onConsent() {
        DirectSplashActivity activity = (DirectSplashActivity) this.context;
        boolean firstLaunch = DirectSplashActivity.isFirstLaunch;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // getAndSet returns the previous value, so only the call that finds isNavigating false
        // runs the body, and any repeated consent callbacks do nothing.
        if (!activity.isNavigating.getAndSet(true)) {
            Application application = activity.getApplication();
            if (application instanceof GlobalApplication) {
                GlobalApplication globalApplication = (GlobalApplication) application;
                // initAdsOnCreate is cleared before setup, so later consents skip ad setup while
                // the flag stays false.
                if (!globalApplication.premiumPurchased && globalApplication.initAdsOnCreate) {
                    globalApplication.initAdsOnCreate = false;
                    Context currentActivity = globalApplication.currentActivity;
                    // Unit IDs are configured only when an activity is current, but SDK init and
                    // the open-ad load below run either way.
                    if (currentActivity != null) {
                        AdmobID.Companion companion = AdmobID.Companion;
                        companion.reset();
                        String appId = currentActivity.getResources().getString(2131951644);
                        Intrinsics.checkNotNullExpressionValue(appId, "getString(...)");
                        companion.setAdmobAppId(appId);
                        AdmobModelUnitAds bannerAds = new AdmobModelUnitAds();
                        bannerAds.setUnitAdsId("YOUR_BANNER_AD_UNIT_ID");
                        bannerAds.setTypeECPM("ALL_PRICES_ECPM");
                        companion.setIdCollapsibleBanner(bannerAds);
                        AdmobModelUnitAds admobModelUnitAds2 = new AdmobModelUnitAds();
                        admobModelUnitAds2.setUnitAdsId("YOUR_NATIVE_AD_UNIT_ID");
                        admobModelUnitAds2.setTypeECPM("ALL_PRICES_ECPM");
                        admobModelUnitAds2.setTimeReloadAds(120000);
                        companion.getListIdNative().add(admobModelUnitAds2);
                        // The same variable is reused for the interstitial unit after the native
                        // unit has been added to its list.
                        admobModelUnitAds2 = new AdmobModelUnitAds();
                        admobModelUnitAds2.setUnitAdsId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        admobModelUnitAds2.setTypeECPM("ALL_PRICES_ECPM");
                        companion.getListIdInterstitial().add(admobModelUnitAds2);
                        AdmobModelUnitAds admobModelUnitAds = new AdmobModelUnitAds();
                        admobModelUnitAds.setUnitAdsId("YOUR_APP_OPEN_AD_UNIT_ID");
                        admobModelUnitAds.setTimeReloadAds(60000);
                        companion.getListIdOpenAds().add(admobModelUnitAds);
                    }
                    AdmobControl.Companion companion2 = AdmobControl.Companion;
                    Context applicationContext = globalApplication.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // AdsInitCallback gets the same proxyRetention value this listener was built
                    // with.
                    companion2.init(applicationContext, new AdsInitCallback(this.proxyRetention));
                    AppOpenAdLoader.INSTANCE.loadAd();
                }
            }
            // The four animations play together with a bounce. The logo drops from 500 px above
            // while fading in, the title slides in from 200 px left, and the subtitle slides in
            // from 200 px right.
            AnimatorSet animatorSet = new AnimatorSet();
            Animator[] animators = new Animator[4];
            SplashBinding binding = activity.viewBinding;
            // viewBinding is read again before each view access and throws if it was never set,
            // the same check Kotlin applies to a lateinit property.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            animators[0] = ObjectAnimator.ofFloat((ImageView) binding.logoImage, "translationY", new float[]{-500.0f, 0.0f});
            SplashBinding binding1 = activity.viewBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            animators[1] = ObjectAnimator.ofFloat((ImageView) binding1.logoImage, "alpha", new float[]{0.0f, 1.0f});
            SplashBinding binding2 = activity.viewBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            animators[2] = ObjectAnimator.ofFloat((TextView) binding2.titleText, "translationX", new float[]{-200.0f, 0.0f});
            SplashBinding binding3 = activity.viewBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            animators[3] = ObjectAnimator.ofFloat((TextView) binding3.subtitleText, "translationX", new float[]{200.0f, 0.0f});
            animatorSet.playTogether(animators);
            animatorSet.setInterpolator(new BounceInterpolator());
            long j = 1000;
            // The splash delays are multiplied by 1000 to get milliseconds, so a minSplashDelay of
            // 2 gives a 2000 ms animation.
            animatorSet.setDuration(activity.minSplashDelay * j);
            animatorSet.start();
            long j2 = activity.splashDelay * j;
            Application app = activity.getApplication();
            // The timer gets the full splash delay in milliseconds along with the application and
            // the activity, and it is stored on the activity before it starts.
            activity.appOpenAdHelper = new SplashTimer(j2, app, activity);
            activity.appOpenAdHelper.start();
        }
    }
}

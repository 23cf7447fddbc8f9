/*
 * Runs a five-page onboarding intro. onCreate shows page one, wires the back and next controls,
 * and starts loading remote frame lists. The next listener receives all five page layouts and the
 * skip label. showStep moves the page indicator through updateIndicator and, from page two onward,
 * animates the page change through animateLayoutSwap. The folder stored in preferences is written
 * into Constants.EMPTY before fetchApiFolder runs, since both of its requests read it.
 * openNextScreen leaves the intro either straight for HomeNewActivity or through the interstitial
 * path.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.IntroClickListener;
import app.photoeditor.callbacks.NoOpTask;
import app.photoeditor.callbacks.MagicFrameCallback;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import tasks.ActivityAction;

import app.screen.ScreenInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import network.RetrofitHelper;

import c2.a_2;
import c2.c_2;

import com.google.android.gms.internal.ads.Ur;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.UtilsAds;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class DirectIntroActivity extends BaseActivity {
    /**
     * Preferences opened by name with mode 0 in onCreate; the remote folder is read from them
     * under key_folder_api.
     */
    public PrefsWriter resourceSharedPreferences;
    /**
     * Index of the visible page, 0 to 4; onCreate resets it to defaultStep, and showStep acts only
     * on that range.
     */
    public int currentStep;

    public static final int defaultStep = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resourceSharedPreferences = new PrefsWriter(this, 0, "my_resource_shared_prefernces");
        LinearLayout adContainer = findViewById(2131361977);
        // When the remote switch reports intro native ads off, the container is collapsed with
        // GONE so it takes no space; otherwise showNativeAd fills it.
        if (AdmobControl.Companion.getOffShowNativeAdsIntro()) {
            adContainer.setVisibility(View.GONE);
        } else {
            showNativeAd(adContainer, true, false);
        }
        currentStep = defaultStep;
        ConstraintLayout step1 = findViewById(2131362405);
        // With null as previous, showStep only marks the first dot and runs no page animation.
        showStep(step1, null, currentStep);
        ImageView btnBack = findViewById(2131362016);
        RelativeLayout btnNext = findViewById(2131362017);
        TextView tvSkip = findViewById(2131361843);
        // Looked up by the same ID as step1, so both variables refer to the same view.
        ConstraintLayout step1Layout = findViewById(2131362405);
        ConstraintLayout step2Layout = findViewById(2131362406);
        ConstraintLayout step3Layout = findViewById(2131362407);
        ConstraintLayout step4Layout = findViewById(2131362408);
        ConstraintLayout step5Layout = findViewById(2131362409);
        btnBack.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 23));
        btnNext.setOnClickListener(new IntroClickListener(this, step1Layout, step2Layout, step3Layout, step4Layout, step5Layout, tvSkip));
        getOnBackPressedDispatcher().addCallback(this, new NoOpTask(true));
        // A folder stored by an earlier run is copied into Constants.EMPTY before fetching,
        // because the request URLs are built from it. Without one, fetchApiFolder is not called
        // here and the work goes to ScreenInfo.load instead.
        String folder = resourceSharedPreferences.prefs.getString("key_folder_api", null);
        if (folder != null) {
            Constants.EMPTY = folder;
            fetchApiFolder();
        } else {
            ScreenInfo.load(new ActivityAction(this, 29));
        }
    }

    public final void fetchApiFolder() {
        // Each block checks connectivity on its own; when offline nothing is enqueued, no callback
        // runs, and this method schedules no retry.
        if (UtilsAds.isConnectionAvailable(this)) {
            // Each request builds its own client and Retrofit instance with a 5-second connect
            // timeout and a 10-second write timeout; the 30-second value is handed to
            // RetrofitHelper.buildClient.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient okHttpClient = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
            Retrofit.Builder builder = new Retrofit.Builder();
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"),
                    Constants.EMPTY, '/', builder, okHttpClient), ResourceApi.class, "create(...)");
            MagicFrameCallback handler = new MagicFrameCallback(this, 0);
            // enqueue is asynchronous, so the template and pip-frame requests can be in flight
            // together and finish in either order; a null Call is skipped.
            Call call = api.getMagicFrameTemplates();
            if (call != null) {
                call.enqueue(new app.resource.MagicFrameCallback(handler, 1));
            }
        }
        if (UtilsAds.isConnectionAvailable(this)) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient okHttpClient = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
            Retrofit.Builder builder = new Retrofit.Builder();
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"),
                    Constants.EMPTY, '/', builder, okHttpClient), ResourceApi.class, "create(...)");
            // The mode numbers are crossed relative to the first block: here handler mode 1 is
            // wrapped with callback mode 0, while the template request used handler 0 with mode 1.
            MagicFrameCallback handler = new MagicFrameCallback(this, 1);
            Call call = api.getPipFrames();
            if (call != null) {
                call.enqueue(new app.resource.MagicFrameCallback(handler, 0));
            }
        }
    }

    public final void openNextScreen() {
        // finish removes the intro from the back stack, so Back from home does not return here.
        if (AdmobControl.Companion.getOffShowFullAdsIntro()) {
            Intent intent = new Intent(this, HomeNewActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Otherwise navigation is left to showInterstitialIfAllowed and the Ur callback, with
            // 40000 passed on unchanged.
            showInterstitialIfAllowed(new Ur(this, 7), 40000);
        }
    }

    public final void showStep(ConstraintLayout current, ConstraintLayout previous, int stepIndex) {
        // Page indicator dots
        ImageView ivStep1 = findViewById(2131362141);
        ImageView ivStep2 = findViewById(2131362142);
        ImageView ivStep3 = findViewById(2131362143);
        ImageView ivStep4 = findViewById(2131362144);
        ImageView ivStep5 = findViewById(2131362145);
        // An index outside 0 to 4 matches no case and changes nothing.
        switch (stepIndex) {
            case 0:
                updateIndicator(null, ivStep1, false);
                break;
            case 1:
                updateIndicator(ivStep1, ivStep2, false);
                // Steps 1 to 4 switch the previous dot off and the next one on; the page swap runs
                // only when the caller supplies the page being left.
                if (previous != null) {
                    animateLayoutSwap(previous, current);
                }
                break;
            case 2:
                updateIndicator(ivStep2, ivStep3, false);
                if (previous != null) {
                    animateLayoutSwap(previous, current);
                }
                break;
            case 3:
                updateIndicator(ivStep3, ivStep4, false);
                if (previous != null) {
                    animateLayoutSwap(previous, current);
                }
                break;
            case 4:
                // Only the last page passes isLast true, which selects a separate image for the
                // final dot.
                updateIndicator(ivStep4, ivStep5, true);
                if (previous != null) {
                    animateLayoutSwap(previous, current);
                }
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558437;
    }

    public static void animateLayoutSwap(ConstraintLayout outLayout, ConstraintLayout inLayout) {
        // Only the outgoing layout is null-checked; inLayout must be non-null because its width is
        // read.
        if (outLayout == null) return;
        // Widths are read at call time, so a layout not yet measured gives zero offsets. For a
        // 1080-pixel page, the old page moves from 0 to -1080 while the new one enters from 1080
        // to 0.
        int width = outLayout.getWidth();
        a_2 fadeOut = c_2.b(outLayout);
        fadeOut.b(1.0f, 0.5f);
        fadeOut.a("alpha", 1.0f, 0.0f);
        fadeOut.a("translationX", 0f, -(float) width);
        c_2 fadeOutCfg = fadeOut.a;
        fadeOutCfg.b = 200L;
        // The incoming animation is created from the outgoing config, and c() is called once, on
        // the last config, after both are set up.
        a_2 fadeIn = fadeOutCfg.a(inLayout);
        fadeIn.b(0.5f, 1.0f);
        fadeIn.a("alpha", 0.0f, 1.0f);
        fadeIn.a("translationX", inLayout.getWidth(), 0f);
        c_2 fadeInCfg = fadeIn.a;
        fadeInCfg.b = 200L;
        fadeInCfg.c();
    }

    public static void updateIndicator(ImageView previous, ImageView active, boolean isLast) {

        // previous is given the plain dot image; active gets the last-dot image or the normal one
        // depending on isLast.
        if (previous != null) {
            previous.setImageResource(2131231459);
        }
        active.setImageResource(isLast ? 2131231458 : 2131231457);
        // With no previous dot only the active one is animated, from 0.6 to 1.0; otherwise the
        // previous dot goes from 1.0 to 0.6, chained before the active one. active must be
        // non-null on both paths.
        if (previous == null) {
            a_2 animIn = c_2.b(active);
            animIn.b(0.6f, 1.0f);
            c_2 config = animIn.a;
            config.b = 200L;
            config.c();
        } else {
            a_2 animOut = c_2.b(previous);
            animOut.b(1.0f, 0.6f);
            c_2 outConfig = animOut.a;
            outConfig.b = 200L;
            a_2 animIn = outConfig.a(active);
            animIn.b(0.6f, 1.0f);
            c_2 config = animIn.a;
            config.b = 200L;
            config.c();
        }
    }

}

/*
 * Runs the launch screen. onCreate binds the splash views, picks splashDelay from launch state,
 * network and ad flags, and starts two independent remote-config fetches, each with its own
 * defaults and completion callback. showAppOpenAd either calls navigateNext directly or hands the
 * activity to AppOpenAdLoader. navigateNext shows SplashDialog when canShowDialog is set;
 * otherwise it opens the language, rate or home screen depending on two first-run preference
 * flags, and finishes the splash each time.
 */
package com.privotra.photoeditor.remover.screen;

import dialogs.SplashDialog;

import app.photoeditor.callbacks.SeekStopTask;
import callbacks.StickerSnapshotTask;
import app.photoeditor.callbacks.SplashTimer;

import G4.b_2;
import G4.i_2;


import S3.g_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.Tasks;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.AppOpenAdLoader;

import d0.B_2;

import helpers.AdHelper;

import e1.d_2;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SplashBinding;
import ui.UndoClickListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import segmentation.SegmentationFailureCallback;

public final class DirectSplashActivity extends AppCompatActivity {
    /**
     * Shortened delay for cases with no ad to wait for; splashDelay keeps 10 only in the one case
     * traced at the branch below.
     */
    public final long minSplashDelay = 4L;
    public long splashDelay = 10L;
    public SplashBinding viewBinding;
    public boolean canShowDialog;
    public final AtomicBoolean isNavigating = new AtomicBoolean(false);

    public static boolean isFirstLaunch;

    public SplashTimer appOpenAdHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558434, null, false);
        // missingId tracks the lookup in progress, so if a view is absent the thrown exception
        // names that resource.
        int missingId = 2131362274;
        ImageView logo = (ImageView) view.findViewById(2131362274);
        if (logo != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131363033;
            TextView firstText = (TextView) view.findViewById(2131363033);
            if (firstText != null) {
                missingId = 2131363034;
                TextView secondText = (TextView) view.findViewById(2131363034);
                if (secondText != null) {
                    viewBinding = new SplashBinding(root, logo, root, firstText, secondText, 0);
                    setContentView(root);

                    getSharedPreferences("MySharedPreferences", MODE_PRIVATE).edit();

                    // Cases: a first launch gives 0; offline gives 4; a non-release build gives 4;
                    // a release build with premium or ads disabled gives 4; an online release
                    // build with neither keeps 10.
                    if (isFirstLaunch) {
                        splashDelay = 0L;
                    } else {
                        boolean hasConnection = UtilsAds.isConnectionAvailable(this);

                        if (hasConnection) {
                            AdmobControl.Companion companion = AdmobControl.Companion;
                            if (companion.isRelease()) {
                                if (companion.isPremium() || companion.isDisShowAds()) {
                                    splashDelay = minSplashDelay;
                                }
                            } else {
                                splashDelay = minSplashDelay;
                            }
                        } else {
                            splashDelay = minSplashDelay;
                        }
                    }

                    StickerSnapshotTask fetchCallback = new StickerSnapshotTask(this, 0);
                    // Each fetch block builds its own defaults map with a single key; the settings
                    // fields a and b are 60 and 3600 here, and 60 and 1800 in the second block.
                    b_2 remoteConfig = ((i_2) g_2.c().b(i_2.class)).a();
                    HashMap<String, Object> defaultsMap = new HashMap<>();
                    defaultsMap.put("photo_remove_bg_version", 18);
                    int[] retryCodes = H4.g_2.j;
                    B_2 settings = new B_2();
                    settings.a = 60L;
                    settings.b = 3600L;
                    d_2 fetchTask = new d_2(remoteConfig, 4, settings);
                    // Tasks.call runs fetchTask on the executor held in remoteConfig.b and returns
                    // at once, so the defaults are applied and the completion listener is attached
                    // without waiting for it.
                    Tasks.call(remoteConfig.b, fetchTask);
                    remoteConfig.c(defaultsMap);
                    // Completion of remoteConfig.a() goes to SegmentationFailureCallback in mode
                    // 1, which carries fetchCallback (StickerSnapshotTask mode 0).
                    SegmentationFailureCallback activateCallback = new SegmentationFailureCallback(fetchCallback, 1, remoteConfig);
                    remoteConfig.a().addOnCompleteListener(activateCallback);

                    StickerSnapshotTask secondFetchCallback = new StickerSnapshotTask(this, 1);
                    b_2 latestConfig = ((i_2) g_2.c().b(i_2.class)).a();
                    HashMap<String, Object> latestDefaults = new HashMap<>();
                    latestDefaults.put("photo_remove_bg_dis_show_new", Boolean.FALSE);
                    B_2 fetchSettings = new B_2();
                    fetchSettings.a = 60L;
                    fetchSettings.b = 1800L;
                    d_2 latestFetchTask = new d_2(latestConfig, 4, fetchSettings);
                    Tasks.call(latestConfig.b, latestFetchTask);
                    latestConfig.c(latestDefaults);
                    // Here the constructor takes the config first and the StickerSnapshotTask
                    // (mode 1) last, with mode 3.
                    SegmentationFailureCallback latestActivateCallback = new SegmentationFailureCallback(latestConfig, 3, secondFetchCallback);
                    latestConfig.a().addOnCompleteListener(latestActivateCallback);

                    getOnBackPressedDispatcher().addCallback(this, new UndoClickListener(this, 4));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown when any of the three views is absent; setContentView is never reached in that
        // case.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void navigateNext() {
        // canShowDialog takes priority over the first-run routing.
        if (canShowDialog) {
            // Showing a dialog on a destroyed or finishing activity fails, so the method returns
            // without navigating.
            if (isDestroyed() || isFinishing()) return;
            SplashDialog exitDialog = new SplashDialog(this, new StickerSnapshotTask(this, 2));
            Window window = exitDialog.getWindow();
            if (window != null) {
                // A transparent window background, with width -1 (MATCH_PARENT) and height -2
                // (WRAP_CONTENT), lets the dialog's own layout span the full width.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Window dialogWindow = exitDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(-1, -2);
            }

            exitDialog.show();
        } else if (((SharedPreferences) AdHelper.getInstance(this).preferences).getBoolean("IS_FIRST_INSTALL_APP", true)) {
            Intent intent = new Intent(this, DirectLanguageActivity.class);
            startActivity(intent);
            finish();
        } else if (((SharedPreferences) AdHelper.getInstance(this).preferences).getBoolean("IS_FIRST_RATE_APP", true)) {
            Intent intent = new Intent(this, DirectRateActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, HomeNewActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public static final void showAppOpenAd(DirectSplashActivity activity) {
        // The ad is skipped only when ads are disabled and this is the first launch; in every
        // other case navigation is left to AppOpenAdLoader and SeekStopTask.
        if (AdmobControl.Companion.isDisShowAds() && isFirstLaunch)   {
            activity.navigateNext();
        } else {
            AppOpenAdLoader.INSTANCE
                    .showAdIfAvailable(activity, new SeekStopTask(activity));
        }
    }
}

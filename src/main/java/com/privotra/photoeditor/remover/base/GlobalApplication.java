/*
 * A process-wide Application that records the current activity, hands it to the native,
 * interstitial and app-open ad loaders, and counts live activities. onCreate publishes the static
 * instance and appContext that FirebaseMessagingService reads. It then registers for activity
 * callbacks and a process lifecycle observer, and loads the stored premium flag into AdmobControl.
 * The lifecycle callbacks keep NativeLoader's pause flag in step with the foreground activity. The
 * destroy callback shuts the loaders down and ends the process once the last activity is gone.
 */
package com.privotra.photoeditor.remover.base;

import D0.AppLifecycleObserver;

import S3.g_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.kL;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.loader.AppOpenAdLoader;
import com.privotra.ads.loader.InterstitialLoader;
import com.privotra.ads.loader.NativeLoader;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Method;

import q0.BaseApplication;

public final class GlobalApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate and read without locking by the messaging service, hence volatile.
     */
    public static volatile GlobalApplication instance;
    /**
     * The monitor the messaging service holds while it creates a fallback instance.
     */
    public static final kL instanceLock = new kL(25, 0);
    public Context appContext;

    public Activity currentActivity;
    /**
     * Goes up in onActivityCreated and down in onActivityDestroyed, and reaching zero ends the
     * process.
     */
    public int activityCount;
    /**
     * When true, every activity creation calls NativeLoader.init.
     */
    public boolean initAdsOnCreate = true;

    public final AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver(this, 1);
    public boolean premiumPurchased;

    /**
     * All three loaders receive the same activity, because the field is assigned first.
     */
    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        NativeLoader.INSTANCE.setActivityCurrent(activity);
        InterstitialLoader.INSTANCE.setActivityCurrent(currentActivity);
        AppOpenAdLoader.INSTANCE.setActivityCurrent(currentActivity);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();


        try {
            // The method is static, so invoke takes a null target, and any failure is only printed
            // so startup continues.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reading the night mode makes sure AppCompatDelegate's class is initialized
        int nightMode = AppCompatDelegate.getDefaultNightMode();

        // Registering here, before any activity exists, lets activityCount see every creation.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        SharedPreferences prefs = getSharedPreferences("purchase_shared_prefernces_save",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // A missing key reads as false, so ads stay enabled until a purchase is stored.
        premiumPurchased = prefs.getBoolean("premiumPurchaseDone", false);
        AdmobControl.Companion.setPremium(premiumPurchased);

        g_2.initializeApp(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount++;
        setCurrentActivity(activity);
        // Created, started and resumed all clear the pause flag that onActivityPaused sets.
        NativeLoader.INSTANCE.setPauseActivity(false);
        if (initAdsOnCreate)
            NativeLoader.INSTANCE.init();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setCurrentActivity(activity);
        NativeLoader.INSTANCE.setPauseActivity(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        NativeLoader.INSTANCE.setPauseActivity(false);
        NativeLoader.INSTANCE.showNativeAdsWithHashMapViewGroup(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NativeLoader.INSTANCE.setPauseActivity(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destroyed activity's ad containers are removed before the count drops.
        NativeLoader.INSTANCE.removeViewGroupContainAds(activity);
        // A lone activity rotating takes the count from 1 to 0, but isChangingConfigurations is
        // true, so there is no exit and the recreation raises it back to 1.
        activityCount--;
        // Once no activity remains and none is being recreated for a configuration change, the
        // ad loaders are released and the process ends. The throw
        // runs only if System.exit returns.
        if (activityCount <= 0 && !activity.isChangingConfigurations()) {
            NativeLoader.INSTANCE.destroy();
            InterstitialLoader.INSTANCE.destroy();
            AppOpenAdLoader.INSTANCE.destroy();
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}

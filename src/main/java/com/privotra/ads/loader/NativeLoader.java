package com.privotra.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privotra.ads.AdmobControl;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Native ads shown inside the screens' ad containers. A container first gets the loading
 * (shimmer) layout; when no native ad can be had (premium, ads off, or the ad source reports no
 * fill, which the ad stand-ins of this build always do) the container is hidden, so the screen
 * shows nothing in its place. With no activity the request waits for the next resume.
 */
public final class NativeLoader {
    public static final NativeLoader INSTANCE = new NativeLoader();

    /** Layout family of a native ad container. */
    public enum STYLE {
        SMALL,
        MEDIUM,
        BANNER,
        LARGE
    }

    /** One container waiting for, or showing, a native ad. */
    public static final class ItemAds {
        public final ViewGroup viewGroup;
        public final int layoutAds;
        public final int layoutLoading;
        public final STYLE style;
        /** Groups the containers of one dialog so they can be released together. */
        public final String tag;
        public View rootView;

        public ItemAds(ViewGroup viewGroup, int layoutAds, int layoutLoading, STYLE style, String tag) {
            this.viewGroup = viewGroup;
            this.layoutAds = layoutAds;
            this.layoutLoading = layoutLoading;
            this.style = style;
            this.tag = tag;
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Activity activityCurrent;
    private boolean pauseActivity;
    private boolean isLoadingAds;
    /** A loaded native ad; the stand-in ad source never delivers one. */
    private Object nativeAd;
    private final ArrayList<ItemAds> listViewGroup = new ArrayList<>();

    private NativeLoader() {
    }

    public void setActivityCurrent(Activity activity) {
        this.activityCurrent = activity;
    }

    public void setPauseActivity(boolean pause) {
        this.pauseActivity = pause;
    }

    private static boolean adsOff() {
        return AdmobControl.Companion.isPremium() || AdmobControl.Companion.isDisShowAds();
    }

    /** Requests a native ad for the waiting containers. */
    public void init() {
        if (adsOff() || activityCurrent == null || isLoadingAds || nativeAd != null) {
            return;
        }
        isLoadingAds = true;
        // No native ad source is available: the request ends with "no fill".
        isLoadingAds = false;
        onAdFailedToLoad();
    }

    private void onAdFailedToLoad() {
        for (ItemAds item : new ArrayList<>(listViewGroup)) {
            hideRootView(item);
        }
    }

    public void destroy() {
        nativeAd = null;
        isLoadingAds = false;
        activityCurrent = null;
        listViewGroup.clear();
    }

    public void showNativeAds(ViewGroup container, int layoutAds, int layoutLoading, STYLE style) {
        show(container, layoutAds, layoutLoading, style, null);
    }

    /** Same as showNativeAds, run on the main thread. */
    public void showNativeAdsMain(ViewGroup container, int layoutAds, int layoutLoading, STYLE style) {
        mainHandler.post(new NativeStyleRunnable(layoutAds, container, layoutLoading, style, 2));
    }

    public void showNativeAdsWithTag(ViewGroup container, int layoutAds, int layoutLoading, STYLE style, String tag) {
        show(container, layoutAds, layoutLoading, style, tag);
    }

    public void showNativeAdsWithTagMain(ViewGroup container, int layoutAds, int layoutLoading, STYLE style, String tag) {
        mainHandler.post(() -> show(container, layoutAds, layoutLoading, style, tag));
    }

    private void show(ViewGroup container, int layoutAds, int layoutLoading, STYLE style, String tag) {
        if (container == null) {
            return;
        }
        if (adsOff()) {
            hideViewGroup(container);
            return;
        }
        ItemAds item = new ItemAds(container, layoutAds, layoutLoading, style, tag);
        listViewGroup.add(item);
        if (layoutLoading != 0) {
            container.removeAllViews();
            item.rootView = LayoutInflater.from(container.getContext()).inflate(layoutLoading, container, false);
            container.addView(item.rootView);
        }
        container.setVisibility(View.VISIBLE);
        if (nativeAd == null) {
            init();
        }
    }

    /** Re-shows the waiting containers, e.g. when an activity resumes. */
    public void showNativeAdsWithHashMapViewGroup(boolean reload) {
        if (pauseActivity) {
            return;
        }
        if (nativeAd == null || reload) {
            init();
        }
    }

    /** Forgets the containers that belong to a destroyed activity. */
    public void removeViewGroupContainAds(Activity activity) {
        Iterator<ItemAds> it = listViewGroup.iterator();
        while (it.hasNext()) {
            ItemAds item = it.next();
            if (item.viewGroup.getContext() == activity) {
                it.remove();
            }
        }
    }

    /** Forgets the containers registered under tag (a closed dialog). */
    public void removeViewGroupByTag(String tag) {
        Iterator<ItemAds> it = listViewGroup.iterator();
        while (it.hasNext()) {
            ItemAds item = it.next();
            if (tag != null && tag.equals(item.tag)) {
                it.remove();
            }
        }
    }

    public static void inflateNativeAd(Integer layoutAds, ViewGroup container, Integer layoutLoading, STYLE style) {
        INSTANCE.show(container, layoutAds == null ? 0 : layoutAds, layoutLoading == null ? 0 : layoutLoading, style, null);
    }

    public static void inflateNativeAdWithTag(Integer layoutAds, ViewGroup container, Integer layoutLoading, STYLE style) {
        inflateNativeAd(layoutAds, container, layoutLoading, style);
    }

    public static void inflateNativeAdMain(Integer layoutAds, ViewGroup container, Integer layoutLoading, STYLE style) {
        inflateNativeAd(layoutAds, container, layoutLoading, style);
    }

    public static void inflateNativeAdWithTagMain(Integer layoutAds, ViewGroup container, Integer layoutLoading, STYLE style) {
        inflateNativeAd(layoutAds, container, layoutLoading, style);
    }

    public static void hideViewGroup(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.GONE);
        }
    }

    public static void hideViewGroupMain(ViewGroup viewGroup) {
        mainHandler.post(new ViewGroupRunnable(viewGroup, 0));
    }

    public static void hideRootView(ItemAds item) {
        if (item != null) {
            hideViewGroup(item.viewGroup);
        }
    }

    /** Periodic reload tick: tries again for the containers still waiting. */
    public static void dispatchTimerTick(Object callback, Object value) {
        INSTANCE.showNativeAdsWithHashMapViewGroup(false);
    }
}

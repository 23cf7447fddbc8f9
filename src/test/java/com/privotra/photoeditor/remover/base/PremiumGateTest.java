package com.privotra.photoeditor.remover.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.privotra.ads.AdmobControl;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved premium flag is handed to the ads at the application's start and turns the ads off.
 * The billing stand-in never sells, so "paid" is only ever set here by the test itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    @After
    public void forgetPremium() {
        AdmobControl.Companion.setPremium(false); // a static: it would outlive this test
        NativeLoader.INSTANCE.setActivityCurrent(null);
    }

    /** A banner container as the editor's dialogs ask NativeLoader to fill it. */
    private static FrameLayout askForNativeAd(Application app) {
        FrameLayout container = new FrameLayout(app);
        NativeLoader.INSTANCE.setActivityCurrent(null); // no activity: the request stays waiting
        NativeLoader.INSTANCE.showNativeAdsWithTag(container, R.layout.layout_native_ads,
                R.layout.include_shimmer_banner, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
        return container;
    }

    @Test
    public void unpaidStartKeepsAdsOnAndAPaidFlagTurnsThemOff() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse("nothing bought: ads stay on", AdmobControl.Companion.isPremium());
        FrameLayout unpaid = askForNativeAd(app);
        assertEquals(View.VISIBLE, unpaid.getVisibility());
        assertEquals("the loading placeholder is shown", 1, unpaid.getChildCount());

        // Next start, with the purchase saved as VipPurchaseActivity saves it.
        app.getSharedPreferences("purchase_shared_prefernces_save", Context.MODE_PRIVATE).edit()
                .putBoolean("premiumPurchaseDone", true).commit();
        app.onCreate();
        assertTrue(AdmobControl.Companion.isPremium());
        FrameLayout paid = askForNativeAd(app);
        assertEquals(View.GONE, paid.getVisibility());
        assertEquals(0, paid.getChildCount());
    }
}

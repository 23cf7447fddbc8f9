package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privotra.photoeditor.remover.R;

import billing.e_2;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The premium screen against the billing stand-in, which has no service and sells nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    /**
     * Reads with a false default, so a flag never written counts as not bought; the file and key
     * names must match what the activity writes character for character, or this always returns
     * false.
     */
    private static boolean premiumSaved() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("purchase_shared_prefernces_save", Context.MODE_PRIVATE)
                .getBoolean("premiumPurchaseDone", false);
    }

    private static VipPurchaseActivity open() {
        VipPurchaseActivity vip = Robolectric.buildActivity(VipPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipPurchaseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return vip;
    }

    @Test
    public void withoutAPurchaseNothingIsUnlocked() {
        VipPurchaseActivity vip = open();
        assertEquals(View.VISIBLE, vip.premiumBanner.getVisibility());
        assertFalse(vip.isPremium);
        assertFalse(premiumSaved());

        // getNextStartedActivity removes the intent it returns, so the null check after the close
        // click sees only what closing started.
        vip.findViewById(R.id.complete_button).performClick();
        assertEquals(PolicyActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        // Closing an unpaid screen just leaves it; only a premium close goes back to Home.
        vip.findViewById(R.id.close_button).performClick();
        assertTrue(vip.isFinishing());
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertFalse(premiumSaved());
    }

    @Test
    public void onlyAPaidOrOwnedItemTurnsPremiumOn() throws Exception {
        VipPurchaseActivity vip = open();
        // Neither the result carrying "user canceled" with a null list nor a code-0 result whose
        // only purchase has JSON purchaseState 4 may set isPremium or the stored flag.
        vip.I(new e_2(1, "user canceled"), null);
        vip.I(new e_2(0, ""), Collections.singletonList(new Purchase("{\"purchaseState\":4,\"purchaseToken\":\"t\"}", "")));
        assertFalse(vip.isPremium);
        assertFalse(premiumSaved());

        // A completed, acknowledged purchase is kept and the offer goes away.
        vip.I(new e_2(0, ""), Collections.singletonList(
                new Purchase("{\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"t\"}", "")));
        // Idling runs any work the call posted to the main thread before the banner and flag are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isPremium);
        assertTrue(premiumSaved());
        assertEquals(View.GONE, vip.premiumBanner.getVisibility());
    }

    @Test
    public void anItemAlreadyOwnedRestoresPremium() {
        VipPurchaseActivity vip = open();
        // Code 7 with "item already owned" and no purchase list is enough on its own: premium is
        // set and saved, and HomeNewActivity is started.
        vip.I(new e_2(7, "item already owned"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isPremium);
        assertTrue(premiumSaved());
        assertEquals(HomeNewActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}

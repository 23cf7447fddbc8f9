/*
 * Checks both exits of DirectRateActivity using the OnboardingTestSupport helpers. The later
 * button goes straight Home and clears IS_FIRST_RATE_APP. The rate button instead opens the store
 * page for a result, and both clears the flag and goes Home only when that result arrives. Each
 * test opens the screen after the shared reset.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.firstRunFlags;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.nextScreen;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privotra.photoeditor.remover.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The rate-the-app screen the splash opens while IS_FIRST_RATE_APP is unset. */
@RunWith(RobolectricTestRunner.class)
public class RateScreenTest {

    @Before
    public void forgetPreviousApplication() throws Exception {
        // Clears what the previous test's application left behind so each screen starts from
        // first-run state.
        OnboardingTestSupport.forgetPreviousApplication();
    }

    @Test
    public void laterButtonGoesHomeAndTheScreenIsNotShownAgain() throws Exception {
        DirectRateActivity rate = open(DirectRateActivity.class);
        rate.lastClickTime = 0; // past the screen's 400 ms fast-click window

        // The confirm button acts as the later button here.
        rate.findViewById(R.id.confirm_button).performClick();

        assertEquals(HomeNewActivity.class.getName(), screenOf(nextScreen(rate)));
        assertTrue(rate.isFinishing());
        // Reading with a default of true means only a written false passes, so the flag must
        // really have been stored.
        assertFalse(firstRunFlags().getBoolean("IS_FIRST_RATE_APP", true));
    }

    @Test
    public void rateButtonOpensTheStorePageThenGoesHome() throws Exception {
        DirectRateActivity rate = open(DirectRateActivity.class);
        rate.lastClickTime = 0;

        rate.findViewById(R.id.viewFindViewById).performClick();

        ShadowActivity.IntentForResult store = shadowOf(rate).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertTrue(store.intent.getDataString().endsWith("details?id=" + rate.getPackageName()));
        // While the store page is open the flag still reads true, so Home is not reached before
        // the user returns.
        assertTrue("home waits for the store page", firstRunFlags().getBoolean("IS_FIRST_RATE_APP", true));

        // A cancelled result is enough to move on; the screen does not need the user to have
        // rated.
        shadowOf(rate).receiveResult(store.intent, Activity.RESULT_CANCELED, null);

        assertEquals(HomeNewActivity.class.getName(), screenOf(nextScreen(rate)));
        assertFalse(firstRunFlags().getBoolean("IS_FIRST_RATE_APP", true));
    }
}

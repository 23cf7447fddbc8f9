/*
 * Presses the settings rows in turn within one test and checks what each one starts: the share
 * text, the language screen, the developer store page, a feedback dialog whose OK starts a mail
 * chooser, and the policy screen. The press helper clears the tap window, clicks, drains the main
 * looper and pops the next started intent, so each check sees only what its own row started.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.privotra.photoeditor.remover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Built inside the test and shared with press, which needs it to click rows and read started
     * activities.
     */
    private SettingsActivity settings;

    /** Presses a row as a user would, after the screen's 400 ms fast-click window. */
    private Intent press(int id) {
        settings.lastClickTime = 0;
        settings.findViewById(id).performClick();
        // Runs work the click posted so any activity it starts is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the row started no activity, which the feedback row relies on.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsTarget() {
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();

        Intent share = press(R.id.btnShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));

        // The static flag is cleared first so the assertion below proves this press set it.
        DirectLanguageActivity.openedFromSettings = false;
        Intent language = press(R.id.btnLanguage);
        assertEquals(DirectLanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(DirectLanguageActivity.openedFromSettings);

        Intent developer = press(R.id.btnOtherApp);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertTrue(developer.getDataString().contains("/store/apps/developer"));

        // Feedback: a dialog whose OK opens the mail chooser addressed to the feedback address.
        assertEquals(null, press(R.id.btnFeedBack));
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        feedback.findViewById(R.id.btn_ok).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The chooser wraps the mail intent in EXTRA_INTENT, so the address is read from the
        // wrapped intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Policy: consent needs no privacy form here, so the policy page opens.
        Intent policy = press(R.id.btnPolicy);
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
    }
}

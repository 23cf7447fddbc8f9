/*
 * Robolectric tests of DirectLanguageActivity's list of ten languages. Tapping a row saves that
 * locale through LocaleUtils at once and ticks only that row. The back button then continues in
 * one of two ways. On first start it opens the intro and clears IS_FIRST_INSTALL_APP. When the
 * static openedFromSettings flag is set, it restarts home with NEW_TASK and CLEAR_TOP and leaves
 * that flag alone. The next screen is opened with the started intent to check that its strings
 * come out in the chosen language.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.app;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.firstRunFlags;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.nextScreen;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import language.LocaleUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking the app language, on first start (splash) and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickTest {

    /** The intro opened at the end fetches the frame lists. */
    @BeforeClass
    public static void startResourceServer() throws Exception {
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
    }

    /** Taps the row of the language list at position, as the user does. */
    private static void tapLanguage(DirectLanguageActivity screen, int position) {
        // Idles first so the list is laid out and the holder at that position exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.languageRecycler);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The positions of the rows shown ticked. */
    private static String tickedRows(DirectLanguageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.languageRecycler);
        StringBuilder ticked = new StringBuilder();
        // Only the children currently laid out are inspected, so a ticked row scrolled out of view
        // would not be reported; the result is space-separated positions, for example "3".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CheckedTextView) list.getChildAt(i)).isChecked()) {
                ticked.append(list.getChildAdapterPosition(list.getChildAt(i))).append(' ');
            }
        }
        return ticked.toString().trim();
    }

    @Test
    public void onlyTheLanguageLastTappedIsTicked() throws Exception {
        DirectLanguageActivity language = open(DirectLanguageActivity.class);
        tapLanguage(language, 2); // French
        tapLanguage(language, 3); // German
        assertEquals("3", tickedRows(language));
        // Tapping the ticked row again leaves it ticked rather than toggling it off.
        tapLanguage(language, 3);
        assertEquals("3", tickedRows(language));
        assertEquals("de", LocaleUtils.getSavedLocale(app()).getLanguage());
    }

    @Test
    public void firstStartSavesTheChoiceAndContinuesToTheIntroInIt() throws Exception {
        DirectLanguageActivity language = open(DirectLanguageActivity.class);
        assertEquals(10, language.languageAdapter.getItemCount());

        tapLanguage(language, 2); // French
        assertEquals("fr", LocaleUtils.getSavedLocale(app()).getLanguage());
        // The screen's current locale is updated along with the saved one.
        assertEquals("fr", language.currentLocale.getLanguage());

        language.findViewById(R.id.btnBack_3).performClick();
        Intent next = nextScreen(language);
        assertEquals(DirectIntroActivity.class.getName(), screenOf(next));
        assertTrue(language.isFinishing());
        // Reading with a default of true means that a missing key would also fail this check.
        assertFalse("the splash skips the language screen from now on",
                firstRunFlags().getBoolean("IS_FIRST_INSTALL_APP", true));

        // The intro is opened from the started intent, so its resources use the saved locale.
        DirectIntroActivity intro = open(DirectIntroActivity.class, next);
        assertEquals("fr", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("the texts are French", "Effets photo magiques", intro.getString(R.string.app_photo_effect));
    }

    @Test
    public void fromSettingsAChangedLanguageRestartsHome() throws Exception {
        // This is a static field the screen reads, so it is set before the activity is created.
        DirectLanguageActivity.openedFromSettings = true;
        DirectLanguageActivity language = open(DirectLanguageActivity.class);

        tapLanguage(language, 3); // German
        language.findViewById(R.id.btnBack_3).performClick();

        Intent next = nextScreen(language);
        assertEquals(HomeNewActivity.class.getName(), screenOf(next));
        int restart = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with both flags checks that each is set while ignoring any other flags.
        assertEquals(restart, next.getFlags() & restart);
        assertTrue(language.isFinishing());
        assertEquals("de", LocaleUtils.getSavedLocale(app()).getLanguage());
        HomeNewActivity home = open(HomeNewActivity.class, next);
        assertEquals("the texts are German", "Magische Fotoeffekte", home.getString(R.string.app_photo_effect));
        // With a default of true, this check also holds when the key was never written.
        assertTrue("the first-install flag is left to onboarding",
                firstRunFlags().getBoolean("IS_FIRST_INSTALL_APP", true));
    }
}

/*
 * Robolectric tests of HomeNewActivity's four tiles and its magic and PIP category sections.
 * openHome opens the screen and grants its media permissions. press zeroes the screen's
 * lastClickTime, so taps pass the 400 ms fast-click guard without waiting, then idles the main
 * looper. Two tiles open the album and settings, and two open PickerPhotoActivity for result in
 * different modes; pressPickerTile checks the picker's extras in both cases. The category sections
 * are filled from the resource server, and tapping a category or View all opens the magic or PIP
 * gallery with the tapped index, or -1 for all.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.idleUntil;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.nextScreen;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.startedForResult;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home feed, its four tiles and its magic/PIP category sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * The screen under test, opened by openHome at the start of each test.
     */
    private HomeNewActivity home;

    @BeforeClass
    public static void startResourceServer() throws Exception {
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
    }

    private void openHome() {
        home = open(HomeNewActivity.class);
        // Grants the permissions the activity asks for, so the picker tiles start the picker
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(home.mediaPermissions);
    }

    /** Presses a view as a user would, after the screen's 400 ms fast-click window. */
    private void press(View view) {
        // Setting the last accepted tap to time 0 puts it far outside the 400 ms window, so the
        // guard lets this tap through at once.
        home.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressPickerTile(int tile, String mode) throws Exception {
        press(home.findViewById(tile));
        // Change background first waits for the interstitial (none is loaded here).
        ShadowActivity.IntentForResult picker = startedForResult(home);
        assertEquals(PickerPhotoActivity.class.getName(), screenOf(picker.intent));
        // This is the same request code the magic gallery uses when it opens the picker.
        assertEquals(2335, picker.requestCode);
        assertEquals(mode, picker.intent.getStringExtra("MAIN_ACTIVITY"));
        // The defaults passed here (0, then true) are the opposite of the expected values, so a
        // missing extra makes the check fail.
        assertEquals(1, picker.intent.getIntExtra("MAX_COUNT", 0));
        assertFalse(picker.intent.getBooleanExtra("PREVIEW_ENABLED", true));
        assertFalse(picker.intent.getBooleanExtra("SHOW_CAMERA", true));
    }

    @Test
    public void tilesOpenAlbumSettingsAndThePickerInEachMode() throws Exception {
        openHome();

        // Every start is read from the for-result queue, which records plain starts too.
        press(home.findViewById(R.id.llCreation));
        // The creation tile opens the album, and the tile with id llTemplate opens settings.
        assertEquals(YourAlbumActivity.class.getName(), screenOf(shadowOf(home).getNextStartedActivityForResult().intent));
        press(home.findViewById(R.id.llTemplate));
        assertEquals(SettingsActivity.class.getName(), screenOf(shadowOf(home).getNextStartedActivityForResult().intent));

        pressPickerTile(R.id.llEdit, "GO_EDIT");
        // The camera tile opens the picker in change-background mode rather than a camera.
        pressPickerTile(R.id.llCamera, "GO_EDIT_CHANGE_BG");
    }

    /** The category list of a home section. */
    private static RecyclerView categories(LinearLayout section) {
        // The first child of each section is the header row that holds its category list.
        return section.getChildAt(0).findViewById(R.id.rcvFilterHome);
    }

    @Test
    public void categoriesAndViewAllOpenTheTemplateGalleries() throws Exception {
        openHome();
        // Both sections are filled asynchronously from the server, so the test waits until each
        // has at least one child.
        assertTrue(idleUntil(() -> home.magicContainer.getChildCount() > 0 && home.pipContainer.getChildCount() > 0));

        tap(categories(home.magicContainer), 1);
        Intent magic = nextScreen(home);
        assertEquals(TemplateFrameMagicActivity.class.getName(), screenOf(magic));
        // DATA_FRAME_MAGIC carries the tapped index, 1 here; the default of 0 differs from both 1
        // and -1, so a missing extra fails.
        assertEquals(1, magic.getIntExtra("DATA_FRAME_MAGIC", 0));

        tap(categories(home.pipContainer), 1);
        Intent pip = nextScreen(home);
        assertEquals(TemplateFramePipActivity.class.getName(), screenOf(pip));
        assertEquals(1, pip.getIntExtra("DATA_FRAME_MAGIC", 0));

        press(home.magicContainer.getChildAt(0).findViewById(R.id.tvViewAll));
        Intent allMagic = nextScreen(home);
        assertEquals(TemplateFrameMagicActivity.class.getName(), screenOf(allMagic));
        // View all passes -1 instead of a category index.
        assertEquals(-1, allMagic.getIntExtra("DATA_FRAME_MAGIC", 0));

        press(home.pipContainer.getChildAt(0).findViewById(R.id.tvViewAll));
        Intent allPip = nextScreen(home);
        assertEquals(TemplateFramePipActivity.class.getName(), screenOf(allPip));
        assertEquals(-1, allPip.getIntExtra("DATA_FRAME_MAGIC", 0));
    }
}

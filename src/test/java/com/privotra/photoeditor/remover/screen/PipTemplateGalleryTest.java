/*
 * Tests the PIP template gallery when its categories come only from the cache. Two categories are
 * stored as JSON in the resource preferences before the gallery opens, and the gallery is opened
 * with the second category preselected. The test waits for the category pager to get an adapter
 * and taps a frame in the shown grid. It then checks the picker started for a result in PIP mode
 * with the chosen category and frame position.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.app;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.categoryPages;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.shownPage;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.startedForResult;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The PIP template gallery, from the list the intro or home cached. */
@RunWith(RobolectricTestRunner.class)
public class PipTemplateGalleryTest {

    /**
     * Resets the AdHelper singleton and the language flag that an earlier test's application left
     * in statics.
     */
    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
    }

    /**
     * Frames are numbered from 1: for ("Bottle", 3) index 2 holds Bottle/data/3.zip and
     * Bottle/thumb/3.jpg, and the folder name is the lowercase "bottle".
     */
    private static FrameMagicCategoryHomeModel category(String name, int frames) {
        FrameArtModel[] items = new FrameArtModel[frames];
        for (int i = 0; i < frames; i++) {
            items[i] = new FrameArtModel(name, i + 1, name + "/data/" + (i + 1) + ".zip", name + "/thumb/" + (i + 1) + ".jpg");
        }
        return new FrameMagicCategoryHomeModel(name, Arrays.asList(items), name.toLowerCase());
    }

    @Test
    public void aFrameOfTheChosenCategoryGoesToThePickerInPipMode() throws Exception {
        FrameMagicCategoryHomeModel[] cached = {category("Glass", 2), category("Bottle", 3)};
        // commit writes synchronously, so the cache is in place before the gallery reads it on
        // start.
        app().getSharedPreferences("my_resource_shared_prefernces", Context.MODE_PRIVATE).edit()
                .putString("key_Frame_Pip", new Gson().toJson(cached)).commit();

        // DATA_FRAME_MAGIC 1 selects the second cached category, Bottle.
        Intent fromHome = new Intent(app(), TemplateFramePipActivity.class).putExtra("DATA_FRAME_MAGIC", 1);
        TemplateFramePipActivity gallery = open(TemplateFramePipActivity.class, fromHome);
        ViewPager pager = categoryPages(gallery, R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("the category tapped on home is shown", 1, pager.getCurrentItem());

        // Position 2 of Bottle's grid is its third frame.
        tap(shownPage(pager), 2);

        // Waits for the start, which follows the interstitial check rather than the tap directly.
        ShadowActivity.IntentForResult picker = startedForResult(gallery);
        assertEquals(PickerPhotoActivity.class.getName(), screenOf(picker.intent));
        assertEquals(2335, picker.requestCode);
        assertEquals("GO_PIP", picker.intent.getStringExtra("MAIN_ACTIVITY"));
        FrameMagicCategoryHomeModel chosen = new Gson().fromJson(picker.intent.getStringExtra("DATA_PIP_MAGIC"),
                FrameMagicCategoryHomeModel.class);
        assertEquals("Bottle", chosen.getName());
        // The whole category travels as JSON and the frame index separately, so index 2 of its
        // list is the tapped frame, Bottle/data/3.zip.
        assertEquals("Bottle/data/3.zip", chosen.getListFrameItem().get(2).getData());
        assertEquals(2, picker.intent.getIntExtra("DATA_POSITION_PIP_MAGIC", -1));
        assertTrue(gallery.isFinishing());
    }
}

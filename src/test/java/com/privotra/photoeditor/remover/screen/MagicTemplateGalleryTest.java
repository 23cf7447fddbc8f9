/*
 * A Robolectric test of TemplateFrameMagicActivity, opened with DATA_FRAME_MAGIC 1 as home does
 * for its second category. The pager opens on that category, and the selection in the strip's
 * adapter follows it. Tapping strip item 0 moves both the pager and the selection back to the
 * first category. Tapping frame 1 on the shown page starts the photo picker for result in
 * GO_FRAME_MAGIC mode and finishes the gallery. The category goes to the picker as JSON in
 * DATA_PIP_MAGIC and the frame's position in DATA_POSITION_PIP_MAGIC.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.app;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.categoryPages;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.idleUntil;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.shownPage;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.startedForResult;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The magic-frame template gallery, opened from a home category. */
@RunWith(RobolectricTestRunner.class)
public class MagicTemplateGalleryTest {

    @BeforeClass
    public static void startResourceServer() throws Exception {
        // Serves the magic category list that the gallery fetches and caches.
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
    }

    @Test
    public void aFrameOfTheChosenCategoryGoesToThePickerWithItsCategory() throws Exception {
        // 1 is the index home passes for its second category.
        Intent fromHome = new Intent(app(), TemplateFrameMagicActivity.class).putExtra("DATA_FRAME_MAGIC", 1);
        TemplateFrameMagicActivity gallery = open(TemplateFrameMagicActivity.class, fromHome);
        ViewPager pager = categoryPages(gallery, R.id.pager);
        assertNotNull("the list is cached for the next time", app().getSharedPreferences(
                "my_resource_shared_prefernces", Context.MODE_PRIVATE).getString("key_Frame_Magic", null));
        assertEquals("the category tapped on home is shown", 1, pager.getCurrentItem());
        // The strip's selection is updated asynchronously after the pager, so the test waits for
        // it.
        assertTrue(idleUntil(() -> gallery.adapter.selectedPosition == 1));

        tap(gallery.recyclerView, 0); // the first category of the strip
        // Pager and strip are kept in step both ways: a tap on the strip moves the pager and also
        // updates the selection.
        assertTrue(idleUntil(() -> pager.getCurrentItem() == 0 && gallery.adapter.selectedPosition == 0));

        tap(shownPage(pager), 1);

        ShadowActivity.IntentForResult picker = startedForResult(gallery);
        assertEquals(PickerPhotoActivity.class.getName(), screenOf(picker.intent));
        // This is the same request code home uses for its picker tiles.
        assertEquals(2335, picker.requestCode);
        assertEquals("GO_FRAME_MAGIC", picker.intent.getStringExtra("MAIN_ACTIVITY"));
        assertEquals(1, picker.intent.getIntExtra("MAX_COUNT", 0));
        // The whole chosen category goes to the picker as JSON, not only the tapped frame.
        FrameMagicCategoryHomeModel category = new Gson().fromJson(picker.intent.getStringExtra("DATA_PIP_MAGIC"),
                FrameMagicCategoryHomeModel.class);
        assertEquals("Love", category.getName());
        assertEquals(2, category.getListFrameItem().size());
        // The default of -1 makes a missing position fail instead of matching the tapped frame 1.
        assertEquals(1, picker.intent.getIntExtra("DATA_POSITION_PIP_MAGIC", -1));
        assertTrue(gallery.isFinishing());
    }
}

/*
 * Robolectric tests of TemplateFrameArtAllActivity in both of its styles, chosen by the
 * FRAME_STYLE extra: frame art when true and collage when false. The resource server started once
 * per class serves the category lists. The gallery caches each list in shared preferences under a
 * key for its style and shows one ViewPager page per category. pickTemplate taps template 1 on the
 * shown page, checks that the template editor is started with that position and that the gallery
 * finishes. Each test then decodes the DATA_COLLAGE extra with Gson to check which category was
 * handed over.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.app;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.categoryPages;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.nextScreen;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.shownPage;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The frame-art (FRAME_STYLE true) and collage template galleries; a template opens the
 * template editor.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameArtTemplateGalleryTest {

    @BeforeClass
    public static void startResourceServer() throws Exception {
        // Started once for the class; the galleries fetch their category lists from it.
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        // Resets the application before each test so that state from another test does not carry
        // over.
        OnboardingTestSupport.forgetPreviousApplication();
    }

    /** Opens the gallery in a style, taps template 1 of the first category, returns what opens. */
    private static Intent pickTemplate(boolean frameStyle, String cacheKey) throws Exception {
        // The cacheKey passed in must match the style: key_Template_Frame for true and
        // key_Template_Collage for false.
        Intent intent = new Intent(app(), TemplateFrameArtAllActivity.class).putExtra("FRAME_STYLE", frameStyle);
        TemplateFrameArtAllActivity gallery = open(TemplateFrameArtAllActivity.class, intent);
        ViewPager pager = categoryPages(gallery, R.id.viewPager);
        // The served list has two categories for each style, hence two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull("the list is cached for the next time", app().getSharedPreferences(
                "my_resource_shared_prefernces", Context.MODE_PRIVATE).getString(cacheKey, null));

        // Taps position 1, the second template of the first category, which becomes
        // POS_DATA_COLLAGE 1.
        tap(shownPage(pager), 1);

        Intent template = nextScreen(gallery);
        assertEquals(TemplateActivity.class.getName(), screenOf(template));
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(1, template.getIntExtra("POS_DATA_COLLAGE", -1));
        // The gallery finishes itself once the template editor is started.
        assertTrue(gallery.isFinishing());
        return template;
    }

    @Test
    public void aFrameTemplateOpensTheTemplateEditorWithItsCategory() throws Exception {
        Intent template = pickTemplate(true, "key_Template_Frame");

        // DATA_COLLAGE carries the whole category as JSON, not only the tapped template, so the
        // editor gets all of its items.
        FrameArtCateTemplateItem category = new Gson().fromJson(template.getStringExtra("DATA_COLLAGE"),
                FrameArtCateTemplateItem.class);
        assertEquals("Birthday", category.getNameEn());
        assertEquals(2, category.getListFrameItem().size());
        // The thumb is checked by suffix because its start is the resource server's base URL.
        assertTrue(category.getListFrameItem().get(1).getThumb().endsWith("/PhotoEditor/Frame/birthday/thumb/2.jpg"));
    }

    @Test
    public void aCollageTemplateOpensTheTemplateEditorWithItsCategory() throws Exception {
        Intent template = pickTemplate(false, "key_Template_Collage");

        FrameArtCateTemplateItem category = new Gson().fromJson(template.getStringExtra("DATA_COLLAGE"),
                FrameArtCateTemplateItem.class);
        assertEquals("Simple", category.getNameEn());
        assertEquals(2, category.getListFrameItem().size());
        // The thumbnail path for collage items differs in shape from the frame thumbnail path
        // checked in the other test.
        assertTrue(category.getListFrameItem().get(1).getThumb().endsWith("/PhotoEditor/Collage/simple/three/thumb.png"));
    }
}

package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.ExtraKeys;
import app.photoeditor.callbacks.TemplateSelectionCallback;
import app.resource.ResourceHostOverride;
import collage.CollageView;
import collage.ShapeCell;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 22: the template editor, opened as the frame-art gallery opens it (TemplateSelectionCallback
 * branch 0) with the resource server's two-slot birthday frame.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startResourceServer() throws Exception {
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
        OnboardingTestSupport.grantPhotoAccess();
    }

    private String photos(int... colors) throws Exception {
        return OnboardingTestSupport.photoJson(folder, colors);
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        OnboardingTestSupport.idleUntil(done);
    }


    /** The screen ignores a tap within 400 ms (wall clock) of the one before. */
    private static void waitOutRapidClick() throws InterruptedException {
        Thread.sleep(410);
    }

    @Test
    public void templateFillsItsMaskSlotsWithThePickedPhotosSwapsThemAndSavesToPreview() throws Exception {
        String base = System.getProperty(ResourceHostOverride.PROPERTY) + "/PhotoEditor/Frame/birthday/";
        FrameTemplateItem frame = new FrameTemplateItem(base + "thumb/1.jpg",
                Arrays.asList(base + "frame/1/p1.png", base + "frame/1/p2.png"), Arrays.asList(base + "frame/1/pframe.png"));
        FrameArtCateTemplateItem category = new FrameArtCateTemplateItem("thumb", "frame", "p", "birthday", "Birthday",
                "Birthday", Arrays.asList(frame));
        // What the frame-art gallery does when a template is chosen.
        TemplateFrameArtAllActivity gallery = Robolectric.buildActivity(TemplateFrameArtAllActivity.class).setup().get();
        new TemplateSelectionCallback(gallery, category, 0, 0).onCloseAds();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), open.getComponent().getClassName());

        TemplateActivity template = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
        // Shown once the masks, the frame and the bundled background have all loaded.
        idleUntil(() -> template.collageView != null && template.collageView.shapeState != null);
        CollageView view = template.collageView;
        assertNotNull("the template is shown", view);
        assertEquals(2, view.maskBitmaps.size());

        // The photos tool opens the multi-photo picker, one photo per mask slot.
        RecyclerView tools = template.maskRecycler;
        idleUntil(() -> tools.findViewHolderForAdapterPosition(2) != null);
        waitOutRapidClick();
        tools.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(template).getNextStartedActivityForResult();
        assertNotNull("the photos tool opens the picker", pick);
        assertEquals(2335, pick.requestCode);
        assertEquals("GO_TEMPLATE_CHANGE", pick.intent.getStringExtra("MAIN_ACTIVITY"));
        assertEquals(2, pick.intent.getIntExtra("MAX_COUNT", 0));

        Intent picked = new Intent(pick.intent).putExtra("SELECTED_PHOTOS", photos(Color.RED, Color.BLUE));
        shadowOf(template).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idleUntil(() -> view.shapeState != null && ((ShapeCell[]) view.shapeState.cells)[0].hasCustomImage);
        ShapeCell[] cells = (ShapeCell[]) view.shapeState.cells;
        assertEquals(2, cells.length);
        assertTrue(cells[0].hasCustomImage && cells[1].hasCustomImage);
        Bitmap first = (Bitmap) template.bitmapList.get(0);
        Bitmap second = (Bitmap) template.bitmapList.get(1);
        assertEquals(Color.RED, first.getPixel(1, 1));
        assertEquals(Color.BLUE, second.getPixel(1, 1));

        // The swap tool exchanges the two photos.
        RecyclerView cellTools = template.findViewById(R.id.maskOptionRecycler);
        idleUntil(() -> cellTools.findViewHolderForAdapterPosition(0) != null);
        waitOutRapidClick();
        cellTools.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(second, view.bitmaps.get(0));
        assertSame(first, view.bitmaps.get(1));

        waitOutRapidClick();
        shadowOf(template).clearNextStartedActivities(); // the picker seen above
        template.findViewById(R.id.btnSave).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(template).getNextStartedActivity()) != null);
        assertNotNull("saving opens the preview", next[0]);
        assertEquals(PreviewActivity.class.getName(), next[0].getComponent().getClassName());
        String path = next[0].getStringExtra(ExtraKeys.KEY_IMAGE_PATH);
        assertNotNull(path);
        assertNotNull("the template is written as a picture", BitmapFactory.decodeFile(path));
        assertTrue(template.isFinishing());
    }
}

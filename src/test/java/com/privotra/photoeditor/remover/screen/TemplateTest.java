/*
 * Exercises TemplateActivity as the frame-art gallery launches it. The opened helper runs a
 * TemplateSelectionCallback's onCloseAds on a gallery, builds the template from the intent that
 * started, and waits for the collage view's shape state. The filled helper then presses the photos
 * tool, answers the picker with a red and a blue photo, and waits until the first cell holds a
 * custom image. On that chain the tests check the slot layout, selection, replace, crop, swap and
 * saving to the preview. A resource server started once per class supplies the frame and collage
 * assets, and each test resets the application and grants photo access. The last test calls
 * CollageBuilder.fromBitmaps directly to check mask trimming.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.CropDialogFragment;
import app.keys.ExtraKeys;
import app.photoeditor.callbacks.TemplateSelectionCallback;
import app.resource.ResourceHostOverride;
import collage.CollageBuilder;
import collage.CollageView;
import collage.ShapeCell;
import editor.ReplacePhotoTarget;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * The template editor, opened as the frame-art gallery opens it (TemplateSelectionCallback
 * branch 0) with the resource server's two-slot birthday frame.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    /**
     * Holds the coloured photo files that photoJson writes for the picker result.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Started once for the class; openedFromGallery reads its address back from
     * ResourceHostOverride.PROPERTY.
     */
    @BeforeClass
    public static void startResourceServer() throws Exception {
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
        OnboardingTestSupport.grantPhotoAccess();
    }

    /**
     * Returns the picker's SELECTED_PHOTOS JSON for one photo of each colour, in the order given.
     */
    private String photos(int... colors) throws Exception {
        return OnboardingTestSupport.photoJson(folder, colors);
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        OnboardingTestSupport.idleUntil(done);
    }


    /** The screen ignores a tap within 400 ms (wall clock) of the one before. */
    private static void waitOutRapidClick() throws InterruptedException {
        // Sleeping 410 ms clears the 400 ms window with a margin, since the window is measured in
        // wall-clock time and looper idling does not advance it.
        Thread.sleep(410);
    }

    /** The template opened as the frame-art gallery opens it when a template is chosen. */
    private static TemplateActivity openedFromGallery() throws Exception {
        // Builds asset URLs on the test server's address so the frame, its masks and its thumbnail
        // all load from it.
        String base = System.getProperty(ResourceHostOverride.PROPERTY) + "/PhotoEditor/Frame/birthday/";
        // Two part masks with one frame image give the template its two slots.
        FrameTemplateItem frame = new FrameTemplateItem(base + "thumb/1.jpg",
                Arrays.asList(base + "frame/1/p1.png", base + "frame/1/p2.png"), Arrays.asList(base + "frame/1/pframe.png"));
        FrameArtCateTemplateItem category = new FrameArtCateTemplateItem("thumb", "frame", "p", "birthday", "Birthday",
                "Birthday", Arrays.asList(frame));
        TemplateFrameArtAllActivity gallery = Robolectric.buildActivity(TemplateFrameArtAllActivity.class).setup().get();
        return opened(gallery, category, 0);
    }

    /** Template position of the category, opened as the gallery opens it when it is chosen. */
    private static TemplateActivity opened(TemplateFrameArtAllActivity gallery, FrameArtCateTemplateItem category,
                                           int position) throws Exception {
        // Calls onCloseAds directly, the point where the gallery continues once an ad closes, for
        // this position with branch 0, then takes the intent it started.
        new TemplateSelectionCallback(gallery, category, position, 0).onCloseAds();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), open.getComponent().getClassName());
        // Made visible so the collage view is laid out and can take taps delivered through the
        // window.
        TemplateActivity template = Robolectric.buildActivity(TemplateActivity.class, open).setup().visible().get();
        // Shown once the masks, the frame and the bundled background have all loaded.
        idleUntil(() -> template.collageView != null && template.collageView.shapeState != null);
        return template;
    }

    /** The template opened as the gallery opens it, filled from the picker with red and blue. */
    private TemplateActivity filledTemplate() throws Exception {
        return filled(openedFromGallery());
    }

    /** The template filled from the picker with red and blue. */
    private TemplateActivity filled(TemplateActivity template) throws Exception {
        // Adapter position 2 of the bottom tools is the photos tool; the test waits until that row
        // is bound before clicking it.
        RecyclerView tools = template.maskRecycler;
        idleUntil(() -> tools.findViewHolderForAdapterPosition(2) != null);
        waitOutRapidClick();
        tools.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(template).getNextStartedActivityForResult();
        // The result copies the picker's own intent and adds the photos, as the picker would
        // return them.
        shadowOf(template).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent(pick.intent).putExtra("SELECTED_PHOTOS", photos(Color.RED, Color.BLUE)));
        CollageView view = template.collageView;
        idleUntil(() -> view.shapeState != null && ((ShapeCell[]) view.shapeState.cells)[0].hasCustomImage);
        return template;
    }

    /** A tap on the screen at the middle of the slot's cell, through the window as a finger. */
    private static void tapCell(TemplateActivity template, int index) throws Exception {
        // Taps at the centre of the cell's bounds, given in collage coordinates.
        RectF bounds = ((ShapeCell[]) template.collageView.shapeState.cells)[index].bounds;
        OnboardingTestSupport.tapInWindow(template.collageView, bounds.centerX(), bounds.centerY());
    }

    @Test
    public void eachPhotoGetsItsOwnSlotAndTheSavedPictureHasTheTemplateArtsAspect() throws Exception {
        TemplateActivity template = filledTemplate();
        CollageView view = template.collageView;
        ShapeCell[] cells = (ShapeCell[]) view.shapeState.cells;
        // Each mask marks its own slot on the art's canvas (measured in 900 units across).
        assertTrue(cells[0].bounds.height() > 100 && cells[1].bounds.height() > 100);
        assertFalse("the slots lie apart", RectF.intersects(cells[0].bounds, cells[1].bounds));
        // Cells hold the very bitmaps in bitmapList, in pick order.
        assertSame(template.bitmapList.get(0), cells[0].bitmap);
        assertSame(template.bitmapList.get(1), cells[1].bitmap);

        waitOutRapidClick();
        // Drops the picker intent recorded earlier so the next started activity is the one saving
        // starts.
        shadowOf(template).clearNextStartedActivities();
        template.findViewById(R.id.btnSave).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(template).getNextStartedActivity()) != null);
        Bitmap saved = BitmapFactory.decodeFile(next[0].getStringExtra(ExtraKeys.KEY_IMAGE_PATH));
        Bitmap art = (Bitmap) view.frameBitmaps.get(0);
        // Aspect ratios must agree within 0.01; for example, art of 900 by 1200 gives 0.75, so the
        // saved picture must lie between 0.74 and 0.76.
        assertEquals(art.getWidth() / (float) art.getHeight(), saved.getWidth() / (float) saved.getHeight(), 0.01f);
    }

    @Test
    public void aCollageTemplateShowsEachPhotoInItsOwnSlot() throws Exception {
        // The gallery without FRAME_STYLE lists the served collage catalogue as templates.
        TemplateFrameArtAllActivity gallery = Robolectric.buildActivity(TemplateFrameArtAllActivity.class).setup().get();
        // The gallery fetches the collage catalogue from the test server and caches it; the first
        // cached category is opened.
        SharedPreferences cache = gallery.getSharedPreferences("my_resource_shared_prefernces", 0);
        idleUntil(() -> cache.getString("key_Template_Collage", null) != null);
        FrameArtCateTemplateItem simple = new Gson().fromJson(cache.getString("key_Template_Collage", null),
                FrameArtCateTemplateItem[].class)[0];
        TemplateActivity template = filled(opened(gallery, simple, 0));
        CollageView view = template.collageView;
        ShapeCell[] cells = (ShapeCell[]) view.shapeState.cells;
        Bitmap art = (Bitmap) view.frameBitmaps.get(0);
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            // What is drawn at the slot's centre: the slot's photo, kept there by its mask, under
            // the template's art, which is stretched over the collage area.
            float x = cells[i].bounds.centerX();
            float y = cells[i].bounds.centerY();
            // Each cell's bitmap has the colour picked for it, red for slot 0 and blue for slot 1.
            assertEquals(colours[i], cells[i].bitmap.getPixel(0, 0));
            assertTrue(cells[i].mappedRect.contains(x, y));
            // The mask is fully opaque at its centre, so the photo shows there.
            assertEquals(255, Color.alpha(cells[i].mask.getPixel(cells[i].mask.getWidth() / 2, cells[i].mask.getHeight() / 2)));
            assertFalse("no other slot there", cells[1 - i].bounds.contains(x, y));
            // Converts view coordinates to art pixels by dividing the art's width by the width it
            // is drawn over; for example, art 900 wide drawn over 450 gives 2, so a point 100 past
            // offsetX reads art column 200.
            float artScale = art.getWidth() / (view.width * view.ratioX);
            assertEquals("the art leaves the slot open", 0, Color.alpha(art.getPixel(
                    (int) ((x - view.offsetX) * artScale), (int) ((y - view.offsetY) * artScale))));
        }
    }

    @Test
    public void tappingASlotSelectsItAndReplaceAndCropActOnThatSlot() throws Exception {
        TemplateActivity template = filledTemplate();
        CollageView view = template.collageView;
        // The cell tools stay hidden until a cell is tapped; after the tap they show and the
        // template-wide tools hide.
        assertEquals("the cell tools wait for a chosen cell", View.GONE, template.optionPanel.getVisibility());
        tapCell(template, 1);
        assertEquals(1, view.getShapeIndex());
        assertEquals(View.VISIBLE, template.optionPanel.getVisibility());
        assertEquals(View.GONE, template.maskRecycler.getVisibility());

        // Replace opens the single picker for that slot; Crop opens on that slot's photo.
        RecyclerView cellTools = template.findViewById(R.id.maskOptionRecycler);
        // Waiting for position 3 ensures positions 0 to 3 are bound: 0 is swap, 1 is replace and 3
        // is crop.
        idleUntil(() -> cellTools.findViewHolderForAdapterPosition(3) != null);
        waitOutRapidClick();
        cellTools.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(template).getNextStartedActivityForResult();
        assertEquals("GO_TEMPLATE_REPLACE", pick.intent.getStringExtra("MAIN_ACTIVITY"));
        // The photo comes back (as Glide hands it to the screen's target) into that slot, which
        // stays where the template puts it.
        RectF[] before = {new RectF(((ShapeCell[]) view.shapeState.cells)[0].bounds), new RectF(((ShapeCell[]) view.shapeState.cells)[1].bounds)};
        Bitmap first = (Bitmap) template.bitmapList.get(0);
        Bitmap green = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Delivers the picked bitmap as Glide would; a target built with 2 is expected to land in
        // cell 1.
        new ReplacePhotoTarget(template, 2).onResourceReady(green, null);
        ShapeCell[] cells = (ShapeCell[]) view.shapeState.cells;
        assertSame(green, cells[1].bitmap);
        assertSame(first, cells[0].bitmap);
        // Replacing a photo leaves every slot's bounds as the template set them.
        assertEquals(before[0], cells[0].bounds);
        assertEquals(before[1], cells[1].bounds);

        waitOutRapidClick();
        cellTools.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Runs the fragment transaction so the crop dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CropDialogFragment crop = (CropDialogFragment) template.getSupportFragmentManager()
                .findFragmentByTag(CropDialogFragment.class.getName());
        assertNotNull("crop opens", crop);
        assertSame(template.bitmapList.get(1), crop.sourceBitmap);
        Bitmap cropped = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        // Answers through the dialog's listener as if cropping finished; the result replaces slot
        // 1's bitmap without moving the slot.
        crop.listener.onBitmapReady(cropped);
        assertSame(cropped, ((ShapeCell[]) view.shapeState.cells)[1].bitmap);
        assertEquals(before[1], ((ShapeCell[]) view.shapeState.cells)[1].bounds);
    }

    @Test
    public void templateFillsItsMaskSlotsWithThePickedPhotosSwapsThemAndSavesToPreview() throws Exception {
        TemplateActivity template = openedFromGallery();
        CollageView view = template.collageView;
        assertNotNull("the template is shown", view);
        // One mask bitmap is loaded for each of the frame's two part URLs.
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
        // MAX_COUNT equals the number of mask slots, so the picker allows one photo per slot.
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

        // The swap tool of a chosen cell exchanges the two photos.
        tapCell(template, 0);
        RecyclerView cellTools = template.findViewById(R.id.maskOptionRecycler);
        idleUntil(() -> cellTools.findViewHolderForAdapterPosition(0) != null);
        waitOutRapidClick();
        cellTools.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Swapping applies at once, with no looper work, and exchanges the two photos in the
        // view's bitmap list.
        assertSame(second, view.bitmaps.get(0));
        assertSame(first, view.bitmaps.get(1));

        waitOutRapidClick();
        shadowOf(template).clearNextStartedActivities(); // the picker seen above
        template.findViewById(R.id.btnSave).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(template).getNextStartedActivity()) != null);
        // Saving writes the collage to a file, opens the preview with its path and finishes the
        // template.
        assertNotNull("saving opens the preview", next[0]);
        assertEquals(PreviewActivity.class.getName(), next[0].getComponent().getClassName());
        String path = next[0].getStringExtra(ExtraKeys.KEY_IMAGE_PATH);
        assertNotNull(path);
        assertNotNull("the template is written as a picture", BitmapFactory.decodeFile(path));
        assertTrue(template.isFinishing());
    }

    @Test
    public void aSlotMaskIsTrimmedToItsOpaqueRowsAndColumnsInclusive() {
        Bitmap line = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 10; x++) {
            line.setPixel(x, 4, Color.BLACK);
        }
        Bitmap block = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int y = 2; y <= 5; y++) {
            for (int x = 3; x <= 6; x++) {
                block.setPixel(x, y, Color.BLACK);
            }
        }
        // A mutable list is needed because fromBitmaps replaces each entry with its trimmed mask.
        List<Bitmap> masks = new ArrayList<>(Arrays.asList(line, block));
        CollageBuilder.fromBitmaps(900, masks);
        assertEquals("a one-row mask keeps its row", 1, masks.get(0).getHeight());
        assertEquals(10, masks.get(0).getWidth());
        assertEquals("rows 2 to 5", 4, masks.get(1).getHeight());
        assertEquals("columns 3 to 6", 4, masks.get(1).getWidth());
    }
}

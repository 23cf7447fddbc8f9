/*
 * Opens CollageActivity with the extras the picker's collage branch sends, using PNGs of given
 * colours written to a temporary folder. It then drives the tools through their RecyclerViews and
 * the border SeekBar. Shared setup comes from OnboardingTestSupport: a resource server once per
 * class, then a reset application and granted photo access before each test. The tests read
 * CollageRenderer's layout list, ratio and border fields and the file the back button saves,
 * checking the saved picture's shape against the chosen ratio.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.widget.SeekBar;

import app.keys.ExtraKeys;
import app.puzzle.StickerItem;
import app.puzzle.StickerSet;
import collage.CollageRenderer;
import com.privotra.photoeditor.remover.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The collage / free-style scrapbook screen as the picker's GO_COLLAGE branch opens it.
 * Robolectric's legacy graphics draw no pixels, so the saved picture is checked by its size only.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {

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

    /**
     * Writes one photo per colour and returns the string that open() passes as SELECTED_PHOTOS.
     */
    private String photos(int... colors) throws Exception {
        return OnboardingTestSupport.photoJson(folder, colors);
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        OnboardingTestSupport.idleUntil(done);
    }

    private static void click(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        // A holder exists only once the list has been laid out and bound, so the click waits for
        // it; the idle afterwards runs whatever the click posted.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone whose canvas area is taller than 4:5
    public void collageShowsOneCellPerPhotoChangesLayoutRatioBorderAndSavesToPreview() throws Exception {
        CollageActivity collage = open(false, photos(Color.RED, Color.GREEN, Color.BLUE));
        // The canvas and its layouts are built after the photos load, so the test waits until the
        // layout list has entries.
        idleUntil(() -> collage.collageView != null && !collage.collageView.getShapeLayoutList().isEmpty());
        CollageRenderer view = collage.collageView;
        assertNotNull("the collage canvas is built", view);
        // One layout per icon of the three-photo row, each with one cell per photo.
        assertEquals(collage.collageAdapter.list.length, view.getShapeLayoutList().size());
        StickerItem[] cells = ((StickerSet) view.getShapeLayoutList().get(0)).items;
        assertEquals(3, cells.length);
        // Cells keep the order of the photos, red first and blue third; (1,1) lies inside even a
        // tiny photo.
        assertEquals(Color.RED, cells[0].bitmap.getPixel(1, 1));
        assertEquals(Color.BLUE, cells[2].bitmap.getPixel(1, 1));
        for (StickerItem cell : cells) {
            // A cell clipped by mask art (mode 3) shows nothing without its mask.
            assertTrue("a shaped cell has its mask", cell.mode != 3 || cell.maskBitmap != null);
        }

        click(collage.layoutRecycler, 2);
        // Position 2 in the layout list selects layout index 2.
        assertEquals("a layout icon shows that layout", 2, view.getCurrentCollageIndex());

        // The Ratio tool shows the ratio list.
        click((androidx.recyclerview.widget.RecyclerView) collage.findViewById(R.id.stickerRecycler), 4);
        // Position 2 of the ratio list is the 4:5 entry checked below.
        click((androidx.recyclerview.widget.RecyclerView) collage.findViewById(R.id.rvLayouts), 2);
        // 4:5 as fractions of the width.
        assertEquals(1.0f, view.ratioWidth, 0.0f);
        assertEquals(1.25f, view.ratioHeight, 0.0f);
        // Changing the ratio rebuilds the layouts but keeps one per icon.
        assertEquals(collage.collageAdapter.list.length, view.getShapeLayoutList().size());

        ((SeekBar) collage.findViewById(R.id.sbBorder)).setProgress(12);
        // The seek bar's progress is taken directly as the border, 12 in and 12 out.
        assertEquals(12, view.currentBorder);

        // The back button saves and opens the preview through posted work, so the started intent
        // is polled for.
        collage.findViewById(R.id.backBtn).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the intent out, since getNextStartedActivity
        // removes it from Robolectric's queue.
        idleUntil(() -> (next[0] = shadowOf(collage).getNextStartedActivity()) != null);
        assertNotNull("saving opens the preview", next[0]);
        assertEquals(PreviewActivity.class.getName(), next[0].getComponent().getClassName());
        String path = next[0].getStringExtra(ExtraKeys.KEY_IMAGE_PATH);
        assertNotNull(path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull("the collage is written as a picture", saved);
        // 4:5 is 0.8, and the 0.02 tolerance allows for whole-pixel rounding of the saved width
        // and height.
        assertEquals(4.0f / 5.0f, saved.getWidth() / (float) saved.getHeight(), 0.02f);
        // Saving also finishes the collage screen.
        assertTrue(collage.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // 1:2 is narrower than the canvas area
    public void afterRatioAndBorderTheSavedCollageIsTheScreensSetWithTheBorderAtTheWholeSize() throws Exception {
        CollageActivity collage = open(false, photos(Color.RED, Color.GREEN, Color.BLUE));
        idleUntil(() -> collage.collageView != null && !collage.collageView.getShapeLayoutList().isEmpty());
        CollageRenderer view = collage.collageView;
        click((androidx.recyclerview.widget.RecyclerView) collage.findViewById(R.id.stickerRecycler), 4);
        click((androidx.recyclerview.widget.RecyclerView) collage.findViewById(R.id.rvLayouts), 4); // 1:2
        ((SeekBar) collage.findViewById(R.id.sbBorder)).setProgress(12);
        StickerSet exported = (StickerSet) view.getShapeLayoutList().get(view.getCurrentCollageIndex());
        // assertSame proves the list entry and the renderer's template are one object, so the
        // cells read below are the ones on screen.
        assertSame("the screen shows the rebuilt set, which is saved", exported, view.template);
        collage.findViewById(R.id.backBtn).performClick();
        idleUntil(() -> shadowOf(collage).getNextStartedActivity() != null);
        // What the export (BitmapWorker 19) draws: that set's cells in topLayout's width times the ratio.
        assertEquals("the saved cells leave the border", 12.0f, exported.items[0].vertices[0].x, 0.01f);
        // The top border is the smallest y over the first cell's corners, each shifted by that
        // cell's originY.
        float top = Float.MAX_VALUE;
        for (PointF corner : exported.items[0].vertices) {
            top = Math.min(top, corner.y + exported.items[0].originY);
        }
        assertEquals("the border is as wide at the top as at the side", 12.0f, top, 0.01f);
        // topLayout's width times ratioWidth, truncated to int, must equal the view's own width,
        // so the whole collage on screen is what gets saved.
        assertEquals("the whole collage on screen is saved", view.getWidth(), (int) (collage.topLayout.getWidth() * view.ratioWidth));
    }

    private CollageActivity open(boolean scrapBook, String selectedPhotos) {
        // setup() below runs create, start and resume with layout, so the test can read views as
        // soon as it returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putExtra("is_scrap_book", scrapBook);
        intent.putExtra("SELECTED_PHOTOS", selectedPhotos);
        return Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
    }

    @Test
    public void aSinglePhotoGetsEveryOneCellLayoutOnItsBlurredCopy() throws Exception {
        CollageActivity collage = open(true, photos(Color.GREEN));
        idleUntil(() -> collage.collageView != null && !collage.collageView.getShapeLayoutList().isEmpty());
        CollageRenderer view = collage.collageView;
        // A single photo gets every layout listed in RESOURCE_IDS[0].
        assertEquals(app.puzzle.CollageShapeSet.RESOURCE_IDS[0].length, view.getShapeLayoutList().size());
        assertEquals("the background is the blurred photo", 1, view.fillMode);
        // The seek bar starts at 45 in this single-photo, blurred-background case.
        assertEquals(45, collage.seekBar.getProgress());
    }
}

/*
 * Drives the AI cut-out path end to end under Robolectric. The editor opens on the
 * change-background job and its dialog cuts the subject out as a sticker. The remove button starts
 * RemoverActivity with the bitmap in a static field. The test then erases, undoes and redoes,
 * reading RemoverView's historyIndex, and Done sends the result back through another static field.
 * A resource server is started once for the class, and two smaller tests check the eraser width on
 * an xhdpi screen and RemoverTask's flood fill on a hand-made 8x8 bitmap.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.editor.BackgroundEditorDialog;
import app.editor.EditorJobSupport;
import app.remover2.RemoverTask;
import app.remover2.RemoverView;
import app.util.BitmapScaler;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * AI cut-out and manual refine. The background tool's "remove" button opens the remover on
 * the cut-out subject; an erase stroke, undo and redo walk its history; Done hands the bitmap back.
 * (Robolectric's legacy graphics do not paint canvas strokes and masks, so the returned pixels, and
 * the dialog's sticker made from them, are not checked.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class AiCutoutTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, before the first test opens the editor.
        EditorJobSupport.startResourceServer();
    }

    /** The remover drops a click within 400 ms (wall clock) of the previous one or of its start. */
    private static void pauseBetweenClicks() throws InterruptedException {
        // Advances the looper's virtual clock for posted work, then sleeps on the real clock
        // because the guard measures wall time; 410 ms clears the 400 ms window with a 10 ms
        // margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(410);
    }

    private static void touch(RemoverView view, int action, float x, float y) {
        // Down time and event time are both set to now, and the trailing 0 is the meta state.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch because obtain takes the event from a shared pool.
        event.recycle();
    }

    @Test
    public void subjectIsRefinedInTheRemoverAndDoneReturnsItToTheBackgroundTool() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT_CHANGE_BG", null);
        assertTrue(EditorJobSupport.idleUntil(() -> EditorJobSupport.shown(editor, BackgroundEditorDialog.class) != null));
        BackgroundEditorDialog dialog = EditorJobSupport.shown(editor, BackgroundEditorDialog.class);
        // The cut-out finishes asynchronously; one sticker on the background view means the
        // subject has been placed.
        assertTrue("the subject is cut out", EditorJobSupport.idleUntil(() -> dialog.backgroundView.getStickerCount() == 1));

        EditorJobSupport.tap(dialog.getView().findViewById(2131362319));
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("remove opens the remover", open);
        assertEquals(RemoverActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals("openFromBG", open.intent.getStringExtra("openFrom"));
        // The bitmap reaches the remover through this static field, not through the intent; the
        // eraser-width test sets it the same way before building the remover directly.
        assertNotNull(RemoverActivity.sourceBitmap);

        // Built from the captured intent, so the remover sees the same openFrom extra the editor
        // sent.
        RemoverActivity remover = Robolectric.buildActivity(RemoverActivity.class, open.intent).setup().get();
        RemoverView view = remover.drawView;
        assertTrue("the cut-out is loaded for refining", EditorJobSupport.idleUntil(() -> view.bitmap != null));

        // Every tap below is preceded by this pause, or the remover's click guard would drop it.
        pauseBetweenClicks();
        remover.eraserToolLayout.performClick();
        // The eraser tool puts the view in modeErase, which the stroke below relies on.
        assertEquals(view.modeErase, view.currentMode);
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        // Down, move and up across the centre make one stroke; an index of 0 afterwards means one
        // step on a history that starts empty at -1.
        touch(view, MotionEvent.ACTION_DOWN, cx - 20, cy);
        touch(view, MotionEvent.ACTION_MOVE, cx, cy);
        touch(view, MotionEvent.ACTION_UP, cx + 20, cy);
        assertEquals("the stroke is one history step", 0, view.historyIndex);

        pauseBetweenClicks();
        remover.undoButton.performClick();
        assertEquals(-1, view.historyIndex);
        pauseBetweenClicks();
        remover.redoButton.performClick();
        assertEquals(0, view.historyIndex);
        // The top bar's pair follows the same history: a finger can tap only an enabled button.
        assertTrue("top undo is enabled after a step", remover.exportButton.isEnabled());
        assertFalse("nothing to redo", remover.shareButton.isEnabled());
        pauseBetweenClicks();
        remover.exportButton.performClick();
        // The top undo may finish through posted work, so the test idles until index -1 and the
        // enabled redo button are seen together.
        assertTrue(EditorJobSupport.idleUntil(() -> view.historyIndex == -1 && remover.shareButton.isEnabled()));
        pauseBetweenClicks();
        remover.shareButton.performClick();
        assertTrue(EditorJobSupport.idleUntil(() -> view.historyIndex == 0));

        pauseBetweenClicks();
        // Cleared first so that a non-null value afterwards can only come from this Done.
        BackgroundEditorDialog.pickedBitmap = null;
        remover.doneButton.performClick();
        // Waits without asserting; the next line turns a timeout into a readable failure.
        EditorJobSupport.idleUntil(remover::isFinishing);
        assertTrue("Done closes the remover", remover.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(remover).getResultCode());
        assertNotNull("the result goes to the background tool", BackgroundEditorDialog.pickedBitmap);
        // The width check ties the returned bitmap to RemoverActivity.targetWidth.
        assertEquals(RemoverActivity.targetWidth, BackgroundEditorDialog.pickedBitmap.getWidth());

    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theEraserIsEighteenDpWideOnADenseScreen() {
        // A blank 40x40 source is enough because only the view's stroke width is checked, not its
        // pixels.
        RemoverActivity.sourceBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RemoverActivity.class).putExtra("openFrom", "openFromBG");
        RemoverActivity remover = Robolectric.buildActivity(RemoverActivity.class, open).setup().get();
        // xhdpi has density 2, so the expected value comes from dpToPx at that density rather than
        // from a fixed pixel count.
        assertEquals(BitmapScaler.dpToPx(remover, 18), remover.drawView.eraseStrokeWidth);
    }

    @Test
    public void theMagicFillClearsTheTappedColourDownToTheBottomRowAndNoOtherColour() {
        RemoverView view = new RemoverView(RuntimeEnvironment.getApplication(), null);
        // An 8x8 red picture with column 7 blue; the fill starts at (3,3) on red and must not
        // cross into the blue column.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int y = 0; y < 8; y++) {
            picture.setPixel(7, y, Color.BLUE);
        }
        // The view's bitmap and size fields are set by hand, so the fill runs without any layout.
        view.bitmap = picture;
        view.bitmapWidth = 8;
        view.bitmapHeight = 8;
        view.startPoint = new Point(3, 3);
        // The view, the colour to clear and the slider value; 1 here and 0 in the refill below.
        new RemoverTask(view, Color.RED, 1).floodFill();
        // (3,7) is in the last row, so a 0 there, fully transparent, shows that the fill reached
        // the bottom.
        assertEquals("the bottom row of the tapped colour is cleared", 0, picture.getPixel(3, 7));
        assertEquals("the column of another colour stays", Color.BLUE, picture.getPixel(7, 3));

        // The threshold slider refills the same step from the saved picture.
        new RemoverTask(view, Color.RED, 0).floodFill();
        // Still 0 after a second fill, so the refill replaced the step instead of adding one.
        assertEquals(0, view.historyIndex);
        assertEquals("each history list keeps one entry a step", view.modes.size(), view.maskHistory.size());
    }
}

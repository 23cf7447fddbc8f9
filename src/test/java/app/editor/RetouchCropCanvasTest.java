package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Retouch (smooth), body shape, crop and the blur-frame canvas, opened from the editor's tool rows. */
@RunWith(RobolectricTestRunner.class)
public class RetouchCropCanvasTest {

    /** Crop row, ratio 1:1, apply: the editor shows a square cut of the 64x48 photo. */
    @Test
    public void cropAtOneToOneGivesASquarePhotoBack() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 14);
        CropDialogFragment crop = EditorTools.shown(editor, CropDialogFragment.class);
        assertNotNull("the crop screen opens", crop);
        RecyclerView ratios = crop.requireView().findViewById(R.id.image_list_ratio);
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        EditorTools.idle();
        Thread.sleep(450);
        crop.requireView().findViewById(R.id.imageButton7).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame("the cropped photo replaces the editor's", before, after);
        assertEquals(48, after.getWidth());
        assertEquals(48, after.getHeight());
    }

    /** Smooth row, drag the strength bar, confirm: the red/blue edge is softened, the rest kept. */
    @Test
    public void smoothSoftensTheEdgeOfThePhoto() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 30);
        SmoothDialogFragment smooth = EditorTools.shown(editor, SmoothDialogFragment.class);
        assertNotNull("the smooth screen opens", smooth);
        EditorTools.drag((SeekBar) smooth.requireView().findViewById(2131362896), 1f);
        EditorTools.runUntil(() -> smooth.resultBitmap != null);
        Thread.sleep(450);
        smooth.requireView().findViewById(2131362345).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame("the smoothed photo replaces the editor's", before, after);
        assertNotEquals("edge pixel", EditorTools.RED, after.getPixel(31, 24));
        assertEquals("far from the edge", EditorTools.RED, after.getPixel(2, 24));
    }

    /** Blur-frame canvas row: the photo gets a blurred copy behind it, and applying gives a square canvas picture. */
    @Test
    public void canvasPutsThePhotoOnASquareBlurredBackground() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 19);
        EditorTools.runUntil(() -> EditorTools.shown(editor, BackgroundEditorFragment.class) != null);
        BackgroundEditorFragment canvas = EditorTools.shown(editor, BackgroundEditorFragment.class);
        assertNotNull("the canvas screen opens", canvas);
        EditorTools.idle();
        assertSame(before, canvas.originalBitmap);
        assertNotEquals("the background is blurred across the edge", EditorTools.RED, canvas.blurredBitmap.getPixel(31, 24));
        assertEquals(EditorTools.RED, before.getPixel(31, 24));
        Thread.sleep(450);
        canvas.requireView().findViewById(2131362374).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame("the canvas picture replaces the photo", before, after);
        assertEquals("square canvas", after.getWidth(), after.getHeight());
    }

    /** Body row (mesh reshape), apply with the bar untouched: the working picture comes back at the photo's size. */
    @Test
    public void bodyReshapeApplyGivesThePictureBack() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 33);
        BodyEditFragment body = EditorTools.shown(editor, BodyEditFragment.class);
        assertNotNull("the body screen opens", body);
        assertEquals(33, body.mode);
        Thread.sleep(450);
        body.requireView().findViewById(R.id.imgView0).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame(before, after);
        assertEquals(64, after.getWidth());
        assertEquals(48, after.getHeight());
        assertEquals(EditorTools.BLUE, after.getPixel(60, 24));
    }

    /** Circle row (34): the bar reshapes the photo under the circle, which starts in the photo's middle. */
    @Test
    public void bodyCircleBarChangesThePictureInItsMiddle() throws Exception {
        int[] rows = bodyToolChangedRows(34);
        assertTrue("rows changed above and below the middle: " + rows[0] + ", " + rows[1], rows[0] > 0 && Math.abs(rows[0] - rows[1]) <= 2);
    }

    /** Free rectangle row (36): the bar warps the photo in the rectangle, which starts in the photo's middle. */
    @Test
    public void bodyRectangleBarChangesThePictureInItsMiddle() throws Exception {
        int[] rows = bodyToolChangedRows(36);
        assertTrue("rows changed above and below the middle: " + rows[0] + ", " + rows[1], rows[0] > 0 && Math.abs(rows[0] - rows[1]) <= 2);
    }

    /** Opens the body tool on a 300x300 photo, drags its bar right, applies; the rows changed above and below the middle. */
    private static int[] bodyToolChangedRows(int tool) throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor("GO_EDIT", 300, 300);
        // The red/blue edge 20 px right of the middle, where the tool's circle or rectangle starts.
        editor.onBitmapReady(Bitmap.createBitmap(EditorTools.halves(340, 300), 0, 0, 300, 300));
        EditorTools.idle();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, tool);
        BodyEditFragment body = EditorTools.shown(editor, BodyEditFragment.class);
        assertEquals(tool, body.mode);
        View bar = body.requireView().findViewById(R.id.txtViewEffCancel);
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = bar.getWidth() * (0.5f + step * 0.1f);
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, action, x, bar.getHeight() / 2f, 0));
        }
        Thread.sleep(450);
        body.requireView().findViewById(R.id.imgView0).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        int[] rows = new int[2];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                if (after.getPixel(x, y) != before.getPixel(x, y)) {
                    rows[y < 150 ? 0 : 1]++;
                    break;
                }
            }
        }
        return rows;
    }
}

/*
 * A Robolectric test opens the editor on its test photo and taps tool row 7 to show the preview
 * dialog. It then taps the dialog's apply holder and checks that the editor's current bitmap is
 * replaced by one sized like the preview view.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brush preview tool (its row in the editor's tool lists): apply hands the previewed picture to the editor. */
@RunWith(RobolectricTestRunner.class)
public class BrushPreviewToolTest {

    @Test
    public void applyReplacesThePhotoWithThePreviewedPicture() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 7);
        PreviewDialogFragment preview = EditorTools.shown(editor, PreviewDialogFragment.class);
        assertNotNull("the preview tool opens", preview);
        // The test waits here before the click, and the apply below relies on this delay.
        Thread.sleep(450);
        preview.requireView().findViewById(R.id.apply_crop_holder).performClick();
        // Polls until the editor holds a different bitmap object; replacement is judged by
        // identity, not by pixels.
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame("the previewed picture replaces the photo", before, after);
        // The result takes the preview view's size rather than the photo's, so the picture handed
        // back is that view's size.
        assertEquals(preview.previewView.getWidth(), after.getWidth());
        assertEquals(preview.previewView.getHeight(), after.getHeight());
    }
}

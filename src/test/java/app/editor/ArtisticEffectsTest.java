package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 17: artistic effects from the editor's tool rows. Colour mask and eraser render through
 * GPUImage (OpenGL) and motion shadow needs real canvas clipping, so they can't run here.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtisticEffectsTest {

    /** Blur row, apply: the edited picture at the photo's size replaces the photo. */
    @Test
    public void blurApplyGivesThePictureBackAtThePhotoSize() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 5);
        BlurDialogFragment blur = EditorTools.shown(editor, BlurDialogFragment.class);
        assertNotNull("the blur screen opens", blur);
        assertNotEquals("the blurred layer is blurred across the edge", EditorTools.RED, blur.blurredBitmap.getPixel(31, 24));
        Thread.sleep(450);
        blur.requireView().findViewById(R.id.apply_button).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame(before, after);
        assertEquals(64, after.getWidth());
        assertEquals(48, after.getHeight());
    }

    /** Colour-splash row, apply: the splash picture at the photo's size replaces the photo. */
    @Test
    public void splashApplyGivesThePictureBackAtThePhotoSize() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 8);
        SplashEditDialog splash = EditorTools.shown(editor, SplashEditDialog.class);
        assertNotNull("the colour-splash screen opens", splash);
        Thread.sleep(450);
        splash.requireView().findViewById(R.id.Back).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame(before, after);
        assertEquals(64, after.getWidth());
        assertEquals(48, after.getHeight());
    }

    /** Each effect row opens its screen on the photo, and the screen stays up (no layout or setup fault closes it). */
    @Test
    public void effectRowsOpenTheirScreens() throws Exception {
        Object[][] rows = {
                {22, DripBackgroundDialog.class}, {23, WingsDialogFragment.class}, {24, WingsDialogFragment.class},
                {25, ArtDialogFragment.class}, {26, TemplateDialogFragment.class}, {3, MosaicDialogFragment.class},
                {8, SplashEditDialog.class},
        };
        for (Object[] row : rows) {
            EditorPhotoActivity editor = EditorTools.openEditor();
            EditorTools.tapTool(editor, (Integer) row[0]);
            @SuppressWarnings("unchecked")
            DialogFragment screen = EditorTools.shown(editor, (Class<? extends DialogFragment>) row[1]);
            assertNotNull("tool " + row[0] + " opens " + row[1], screen);
            assertTrue("tool " + row[0] + " stays open", screen.isAdded() && screen.getDialog().isShowing());
        }
    }
}

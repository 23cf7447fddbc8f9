/*
 * Drives sky replacement end to end under Robolectric against a resource server started once for
 * the class. The editor opens for GO_EDIT_SKY_BG on a 600x400 photo and the dialog lists the
 * server's skies and shows the segmented subject. The second sky is then picked, and done hands
 * the picture back to the editor. The steps must run in this order: the adapter and the foreground
 * exist before an item is clicked, and the selection settles before done is tapped.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sky replacement - the editor opened for GO_EDIT_SKY_BG lists the server's skies, loads one and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class SkyReplacementTest {

    /**
     * Runs once before the class, so the server is up before the editor makes its first catalogue
     * request.
     */
    @BeforeClass
    public static void server() throws Exception {
        EditorJobSupport.startResourceServer();
    }

    @Test
    public void chosenSkyIsLoadedAndTheResultGoesBackToTheEditor() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT_SKY_BG", null, 600, 400);
        // idleUntil reports success as a boolean, and the message carries the last toast, so a
        // server or decode error shows in the failure.
        assertTrue("the sky dialog opens; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, ResourceDialogFragment.class) != null));
        ResourceDialogFragment dialog = EditorJobSupport.shown(editor, ResourceDialogFragment.class);
        assertTrue("the server's skies are listed; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.itemAdapter != null && !dialog.categoryNames.isEmpty()));
        // The photo's sky (the backdrop reaching the top edge) is cut away; the subject stays over the new sky.
        assertTrue("the sky is segmented; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.frameImage.getDrawable() instanceof BitmapDrawable));
        Bitmap foreground = ((BitmapDrawable) dialog.frameImage.getDrawable()).getBitmap();
        // (5, 5) lies in the top-left corner, in the backdrop that reaches the top edge, so the
        // cut must leave it fully transparent. (200, 200) is expected on the subject, which keeps
        // its red.
        assertEquals(Color.TRANSPARENT, foreground.getPixel(5, 5));
        assertEquals(Color.RED, foreground.getPixel(200, 200));

        // Position 1 is the second sky; the wait passes only once the adapter marks it selected.
        EditorJobSupport.clickItem(dialog.itemsRecycler, 1);
        assertTrue("the sky picture is loaded; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.itemAdapter.selected == 1));

        // Kept for an identity check: done must hand back a different bitmap object.
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(dialog.getView().findViewById(com.privotra.photoeditor.remover.R.id.frameButton));
        assertTrue("done hands the picture back and closes", EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, ResourceDialogFragment.class) == null));
        Bitmap result = editor.photoEditor.getCurrentBitmap();
        assertNotSame(before, result);
        // A 600x400 photo gives a 1.5 ratio, so a 600-wide result must be 399 to 401 high within
        // the 1.0 tolerance; padding bands would break the ratio.
        assertEquals("the picture has the photo's aspect, no empty bands", result.getWidth() / 1.5, result.getHeight(), 1.0);
    }
}

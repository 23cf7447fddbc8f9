/*
 * Checks the editor's decorative-frame flow against the local resource server. The test opens the
 * editor in frame mode, waits for the frame dialog and its list of frames from the server, picks
 * one entry, taps the dialog's button, and confirms the editor now holds a different bitmap.
 */
package app.editor;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Decorative frames - the editor opened for GO_EDIT_FRAME lists the server's frames, loads one and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class DecorativeFrameTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server starts only once per JVM, so other test classes can call this too.
        EditorJobSupport.startResourceServer();
    }

    @Test
    public void chosenFrameIsLoadedAndTheFramedPictureGoesBackToTheEditor() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT_FRAME", null);
        assertTrue("the frame dialog opens; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameDialogFragment.class) != null));
        FrameDialogFragment dialog = EditorJobSupport.shown(editor, FrameDialogFragment.class);
        // Both conditions are needed because the list fills in after the adapter is set.
        assertTrue("the server's frames are listed; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.itemAdapter != null && !dialog.frameNames.isEmpty()));

        // Position 1 is the second entry, which the next wait expects to become the selected one.
        EditorJobSupport.clickItem(dialog.itemList, 1);
        assertTrue("the frame picture is loaded; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.itemAdapter.selected == 1));

        // Keeping this reference lets the last assertion show the editor got a new bitmap object.
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(dialog.getView().findViewById(2131362353));
        assertTrue("done hands the picture back and closes", EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameDialogFragment.class) == null));
        assertNotSame(before, editor.photoEditor.getCurrentBitmap());
    }
}

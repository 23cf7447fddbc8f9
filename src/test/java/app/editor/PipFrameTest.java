package app.editor;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: picture-in-picture frame - the editor opened for GO_PIP downloads a PIP frame and saves the result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class PipFrameTest {

    @BeforeClass
    public static void server() throws Exception {
        EditorJobSupport.startResourceServer();
    }

    @Test
    public void firstPipFrameIsDownloadedAndTheResultGoesBackToTheEditor() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_PIP", null);
        assertTrue("the PIP tool opens; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameMagicDialogFragment.class) != null));
        FrameMagicDialogFragment tool = EditorJobSupport.shown(editor, FrameMagicDialogFragment.class);
        assertTrue("the server's PIP frames are listed; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> tool.frameAdapter != null && !tool.allFrames.isEmpty()));
        assertTrue("the first frame is downloaded and chosen; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> tool.frameAdapter.selectedPosition == 0));
        assertTrue("the frame's layers are drawn", EditorJobSupport.idleUntil(() -> !tool.pipView.sourceList.isEmpty()));

        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(tool.getView().findViewById(R.id.frame_top_save));
        assertTrue("save hands the picture back and closes", EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameMagicDialogFragment.class) == null));
        assertNotSame(before, editor.photoEditor.getCurrentBitmap());
    }
}

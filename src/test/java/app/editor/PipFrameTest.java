package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picture-in-picture frame - the editor opened for GO_PIP downloads a PIP frame and saves the result. */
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

        drawScreen(tool);
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(tool.getView().findViewById(R.id.frame_top_save));
        assertTrue("save hands the picture back and closes", EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameMagicDialogFragment.class) == null));
        assertNotSame(before, editor.photoEditor.getCurrentBitmap());
        assertAtViewSize(tool, editor.photoEditor.getCurrentBitmap());
    }

    /**
     * The PIP row of the editor on two frames of the catalogue: the photo goes into the chosen
     * frame, and save hands back the picture at the size of the PIP view fitted to the canvas, not
     * the bare frame art (128x128 on the test server).
     */
    @Test
    public void editorRowFramesThePhotoInTheChosenFrameAtTheCanvasSize() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT", null);
        assertTrue(EditorJobSupport.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null));
        EditorTools.tapTool(editor, 4);
        FrameMagicDialogFragment tool = EditorJobSupport.shown(editor, FrameMagicDialogFragment.class);
        assertTrue("the first frame is downloaded; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> tool.frameAdapter != null && tool.frameAdapter.selectedPosition == 0 && !tool.pipView.sourceList.isEmpty()));
        for (int frame : new int[] {1, 2}) {
            Object shown = tool.pipView.sourceList.get(0);
            Thread.sleep(410);
            EditorJobSupport.clickItem(tool.frameRecycler, frame);
            assertTrue("frame " + frame + " is downloaded and drawn; toast: " + EditorJobSupport.lastToast(),
                    EditorJobSupport.idleUntil(() -> tool.frameAdapter.selectedPosition == frame
                            && !tool.pipView.sourceList.isEmpty() && tool.pipView.sourceList.get(0) != shown));
        }

        drawScreen(tool);
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(tool.getView().findViewById(R.id.frame_top_save));
        assertTrue("save hands the picture back", EditorJobSupport.idleUntil(
                () -> editor.photoEditor.getCurrentBitmap() != before));
        assertAtViewSize(tool, editor.photoEditor.getCurrentBitmap());
    }

    /**
     * Draws the dialog once, as the display does on every frame: the PIP view fits the frame's
     * layers to itself while it draws (Robolectric lays views out but draws nothing by itself).
     */
    private static void drawScreen(FrameMagicDialogFragment tool) {
        View screen = tool.getDialog().getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The saved picture has the size of the PIP view on the canvas, not that of the bare frame art. */
    private static void assertAtViewSize(FrameMagicDialogFragment tool, Bitmap result) {
        assertTrue("the PIP view has a size", tool.pipView.getWidth() > 128 && tool.pipView.getHeight() > 128);
        assertEquals(tool.pipView.getWidth(), result.getWidth());
        assertEquals(tool.pipView.getHeight(), result.getHeight());
    }
}

package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.CreativeFrameView;
import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import app.sticker.StickerItem;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Magic frame - the editor opened for GO_FRAME_MAGIC cuts the subject out, downloads the
 * first frame zip of template_frame_magic.json, unpacks it and saves the framed picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp", shadows = DecodingMediaStoreShadow.class) // a phone: the canvas is near 3:4, as the test frames
public class MagicFrameTest {

    @BeforeClass
    public static void server() throws Exception {
        EditorJobSupport.startResourceServer();
    }

    @Test
    public void firstFrameIsDownloadedAndTheFramedPictureGoesBackToTheEditor() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_FRAME_MAGIC", null);
        assertTrue("the magic frame tool opens; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameMagicFragment.class) != null));
        FrameMagicFragment tool = EditorJobSupport.shown(editor, FrameMagicFragment.class);
        assertTrue("the server's frames are listed; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> tool.frameAdapter != null && !tool.frameItems.isEmpty()));
        assertTrue("the first frame is downloaded and chosen; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> tool.frameAdapter.selectedPosition == 0));
        File frames = new File(editor.getExternalCacheDir(), "FrameArt");
        assertTrue("the zip is unpacked under " + frames, frames.isDirectory() && frames.list().length > 0);
        assertTrue("the frame's layers are drawn", EditorJobSupport.idleUntil(
                () -> tool.frameView.frontBitmap != null && tool.frameView.backgroundBitmap != null));
        assertTrue("the frame is fitted to the canvas", EditorJobSupport.idleUntil(() -> tool.frameView.isLoaded));

        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(tool.getView().findViewById(R.id.done));
        assertTrue("done hands the picture back and closes", EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, FrameMagicFragment.class) == null));
        assertNotSame(before, editor.photoEditor.getCurrentBitmap());
        assertFramedAtCanvasSize(tool, editor.photoEditor.getCurrentBitmap());
    }

    /**
     * The magic-frame row of the editor on two frames of the catalogue: the cut-out subject stands
     * in the chosen frame, and save hands back the frame fitted to the canvas, not the bare frame
     * art (96x128 on the test server).
     */
    @Test
    public void editorRowPutsTheSubjectInTheChosenFrameAndSavesItAtTheCanvasSize() throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT", null);
        assertTrue(EditorJobSupport.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null));
        EditorTools.tapTool(editor, 20);
        FrameMagicFragment tool = EditorJobSupport.shown(editor, FrameMagicFragment.class);
        assertTrue("the server's frames are listed; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> tool.frameAdapter != null && tool.frameAdapter.selectedPosition == 0 && tool.frameView.isLoaded));
        for (int frame : new int[] {1, 2}) {
            Thread.sleep(410);
            EditorJobSupport.clickItem(tool.frameList, frame);
            assertTrue("frame " + frame + " is downloaded and chosen; toast: " + EditorJobSupport.lastToast(),
                    EditorJobSupport.idleUntil(() -> tool.frameAdapter.selectedPosition == frame && tool.frameView.isLoaded));
            assertFalse("the subject stands in frame " + frame, tool.frameView.stickers.isEmpty());
        }

        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(tool.getView().findViewById(R.id.done));
        assertTrue("save hands the picture back", EditorJobSupport.idleUntil(
                () -> editor.photoEditor.getCurrentBitmap() != before));
        assertFramedAtCanvasSize(tool, editor.photoEditor.getCurrentBitmap());
    }

    /**
     * The saved picture is the 3:4 test frame fitted into the canvas, not the bare frame art, with
     * the red subject in the middle of the frame's window and the frame art around it. Robolectric's
     * legacy graphics draws no pixels and its native graphics has no Linux Arm build, so the
     * colours are read from the layers exportBitmap composes: the frame art (layer 1) covers the subject where the frame's layer 2 (the window,
     * drawn on screen at the frame's size) is transparent; the blend copy is drawn over the frame.
     */
    private static void assertFramedAtCanvasSize(FrameMagicFragment tool, Bitmap result) {
        CreativeFrameView view = tool.frameView;
        assertTrue("the canvas has a size", view.getWidth() > 128);
        assertEquals(tool.overlayLayout.getWidth(), result.getWidth());
        assertEquals(view.getHeight(), result.getHeight());
        assertEquals("the window on screen", view.getHeight(), view.backgroundBitmap.getHeight());
        StickerItem subject = view.stickers.get(0);
        Bitmap art = view.allLayers.get(0).bitmap;
        Bitmap window = view.allLayers.get(1).bitmap;
        assertEquals("the subject in the middle of the frame", result.getWidth() / 2f, subject.dstPoints[8], result.getWidth() / 10f);
        assertEquals("the subject in the middle of the frame", result.getHeight() / 2f, subject.dstPoints[9], result.getHeight() / 10f);
        int x = (int) (subject.dstPoints[8] * window.getWidth() / result.getWidth());
        int y = (int) (subject.dstPoints[9] * window.getHeight() / result.getHeight());
        int shown = Color.alpha(window.getPixel(x, y)) == 0 ? art.getPixel(x, y)
                : subject.bitmap.getPixel(subject.bitmap.getWidth() / 2, subject.bitmap.getHeight() / 2);
        assertEquals("the subject's colour at its centre", Color.RED, shown);
        assertEquals("the frame art around it", 0, Color.alpha(window.getPixel(0, 0)));
        assertEquals("the blend copy lies on the subject", result.getWidth(), view.applyClipMask(subject.bitmap, subject.matrix).getWidth());
    }
}

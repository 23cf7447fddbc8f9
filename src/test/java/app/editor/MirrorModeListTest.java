package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import app.mirror.MirrorView;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mirror tool's second list: each of its fifteen rows is a mirror mode, shown without a sticker. */
@RunWith(RobolectricTestRunner.class)
public class MirrorModeListTest {

    @Test
    public void aTapOnTheLastRowOfTheSecondListSetsItsMirrorMode() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        StickerDialogFragment mirror = new StickerDialogFragment();
        mirror.sourceBitmap = EditorTools.halves(64, 48);
        mirror.show(editor.getSupportFragmentManager(), "mirror");
        EditorTools.idle();
        RecyclerView rows = mirror.recentList;
        assertEquals(15, rows.getAdapter().getItemCount());

        mirror.recentListener.onPositionClicked(14);
        EditorTools.idle();

        assertEquals(14, mirror.stickerView.currentMode);
        assertFalse(mirror.stickerView.drawPreview);
    }

    /** On a view wider than tall, the 2x2 grid and the two stacked rows stay inside it. */
    @Test
    public void onAWideViewTheGridAndTheRowsFitInside() throws Exception {
        MirrorView mirror = new MirrorView(EditorTools.openEditor(), EditorTools.halves(64, 48), 1920, 1080);
        assertEquals(new RectF(420, 0, 1500, 1080), mirror.quadFull);
        assertEquals(new RectF(420, 0, 1500, 540), mirror.panelTop);
        assertEquals(new RectF(420, 540, 1500, 1080), mirror.panelBottom);
    }
}

package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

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
}

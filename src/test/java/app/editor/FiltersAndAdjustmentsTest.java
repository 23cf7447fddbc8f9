package app.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import effects.BlendMode;
import effects.EffectItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Filters and adjustments. Their rendering is OpenGL (GPUImage, the native CGE engine),
 * which can't run here; what runs is opening them from the editor, their lists and the hand-back.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersAndAdjustmentsTest {

    /** Adjust row: the photo is shown before/after; confirming with no tool hands the shown picture back and closes. */
    @Test
    public void adjustConfirmHandsTheShownPictureBack() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap photo = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 27);
        ImageAdjustDialog adjust = EditorTools.shown(editor, ImageAdjustDialog.class);
        assertNotNull("the adjust screen opens", adjust);
        assertSame(photo, ((BitmapDrawable) adjust.bottomImage.getDrawable()).getBitmap());
        assertSame(photo, ((BitmapDrawable) adjust.topImage.getDrawable()).getBitmap());
        assertEquals("none and the four restore tools", 5, adjust.toolAdapter.getItemCount());
        Thread.sleep(450);
        adjust.requireView().findViewById(R.id.bt_confirm).performClick();
        EditorTools.runUntil(() -> EditorTools.shown(editor, ImageAdjustDialog.class) == null);
        assertNull("the adjust screen closes", EditorTools.shown(editor, ImageAdjustDialog.class));
        assertSame(photo, editor.photoEditor.getCurrentBitmap());
    }

    /** Filter, effect and animated-effect rows open their GL screens on the photo (Robolectric told the device has OpenGL ES 2). */
    @Test
    public void filterAndEffectRowsOpenTheirScreens() throws Exception {
        Object[][] rows = {{17, FilterDialog.class}, {13, EffectSelectorFragment.class}, {28, AnimatedEffectDialogFragment.class}};
        for (Object[] row : rows) {
            EditorPhotoActivity editor = EditorTools.openEditor("GO_EDIT", 160, 120);
            EditorTools.tapTool(editor, (Integer) row[0]);
            @SuppressWarnings("unchecked")
            DialogFragment screen = EditorTools.shown(editor, (Class<? extends DialogFragment>) row[1]);
            assertNotNull("tool " + row[0] + " opens " + row[1], screen);
            assertTrue("tool " + row[0] + " stays open", screen.isAdded() && screen.getDialog().isShowing());
        }
        // The animated effects need a photo of at least 100 px a side; a smaller one closes them.
        EditorPhotoActivity small = EditorTools.openEditor();
        EditorTools.tapTool(small, 28);
        assertNull(EditorTools.shown(small, AnimatedEffectDialogFragment.class));
    }

    /** Filter row: tapping Contrast swaps the list for its named slider panel, whose Done brings the list back. */
    @Test
    public void adjustmentPanelDoneBringsTheListBack() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor("GO_EDIT", 160, 120);
        EditorTools.tapTool(editor, 17);
        FilterDialog filter = EditorTools.shown(editor, FilterDialog.class);
        EditorTools.runUntil(() -> filter.toolRecycler.findViewHolderForAdapterPosition(1) != null);
        View row = filter.toolRecycler.findViewHolderForAdapterPosition(1).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        filter.toolRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        filter.toolRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorTools.idle();
        assertEquals("the list makes way for the panel", View.GONE, filter.controlLayout.getVisibility());
        ArrayList<View> found = new ArrayList<>();
        filter.adjustPanel.requireView().findViewsWithText(found, editor.getString(R.string.adjust_contrast), View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the panel names the adjustment", 1, found.size());
        found.clear();
        filter.adjustPanel.requireView().findViewsWithText(found, editor.getString(R.string.done), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        EditorTools.idle();
        assertEquals("the list is back", View.VISIBLE, filter.controlLayout.getVisibility());
        assertFalse("the panel is gone", filter.adjustPanel.isAdded());
    }

    /**
     * Overlay (opened by the GO_EDIT_EFFECT launch): every catalogue file gets the blend mode at its
     * place in the folder's comma list, SCREEN where the list is short, after a blank SCREEN item.
     */
    @Test
    public void overlayCatalogueGivesEachFileItsBlendMode() throws Exception {
        OverlayEffectDialog overlay = openOverlay();
        List<?> items = (List<?>) overlay.blendModeAdapter.items;
        Object[] modes = new Object[items.size()];
        for (int i = 0; i < modes.length; i++) {
            modes[i] = ((EffectItem) items.get(i)).info.mode;
        }
        assertArrayEquals(new Object[] {BlendMode.SCREEN, BlendMode.MULTIPLY, BlendMode.DODGE, BlendMode.SCREEN}, modes);
        assertEquals(70, ((EffectItem) items.get(1)).info.progress);
        assertEquals("http://127.0.0.1/r/Overlay/light/2.jpg", ((EffectItem) items.get(2)).info.path);
    }

    /** Overlay's leading entry opens the photo picker, and the picked photo is laid over the picture. */
    @Test
    public void overlayLeadingEntryLaysThePickedPhotoOverThePicture() throws Exception {
        OverlayEffectDialog overlay = openOverlay();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        EditorJobSupport.clickItem(overlay.blendModeList, 0);
        ShadowActivity.IntentForResult pick = shadowOf(overlay.requireActivity()).getNextStartedActivityForResult();
        assertNotNull("the leading entry opens the picker", pick);
        Intent result = new Intent(pick.intent).putExtra("SELECTED_PHOTOS", EditorJobSupport.photoFile());
        shadowOf(overlay.requireActivity()).receiveResult(pick.intent, Activity.RESULT_OK, result);
        try {
            EditorJobSupport.idleUntil(() -> overlay.blendedBitmap != null);
        } catch (RuntimeException openGl) {
            // the blend then renders through OpenGL (GPUImage), which can't run here
        }
        assertNotNull("the photo is the layer over the picture; toast: " + EditorJobSupport.lastToast(), overlay.blendedBitmap);
    }

    /** The overlay screen, opened by the GO_EDIT_EFFECT launch, on a cached catalogue folder of three files. */
    private static OverlayEffectDialog openOverlay() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_resource_shared_prefernces", Context.MODE_PRIVATE)
                .edit().putString("key_Overlay", "{\"start_link\":\"http://127.0.0.1/\",\"root_folder\":\"r\","
                        + "\"list_folder\":[{\"name_en\":\"Light\",\"name_folder\":\"light\",\"thumb_folder\":\"t\","
                        + "\"mode\":\"MULTIPLY,COLORDODGE\",\"total_file\":3,\"default_alpha\":70,\"type_preview\":\"jpg\"}]}")
                .commit();
        // a photo of 100 px or more, which the screen sizes its picture to
        EditorPhotoActivity editor = EditorTools.openEditor("GO_EDIT_EFFECT", 200, 150);
        EditorTools.runUntil(() -> EditorTools.shown(editor, OverlayEffectDialog.class) != null);
        OverlayEffectDialog overlay = EditorTools.shown(editor, OverlayEffectDialog.class);
        assertNotNull("the overlay screen opens", overlay);
        return overlay;
    }
}

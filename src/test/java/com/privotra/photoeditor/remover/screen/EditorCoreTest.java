/*
 * Robolectric tests that open the photo editor on a decoded photo and drive its brush, text,
 * sticker, undo/redo and save controls with real clicks and touch events. They then check the
 * editor's current bitmap, its stickers, its saved history and the activity it starts. Each test
 * gets a fresh editor from EditPhotoTest.openEditorOnAPhoto, with files in a temporary folder,
 * after the static AdHelper instance has been cleared. Every tap goes through click, which waits
 * out the screens' click guard and idles the main looper before and after, so each step sees the
 * work the previous one posted. Tools are reached through tapTool, and asynchronous results are
 * awaited with EditPhotoTest.idleUntil.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.drawing.TextSticker;
import app.editor.TextEditorFragment;
import app.editor.list.FilterItem;
import app.editor.list.TemplateListAdapter;
import app.keys.ExtraKeys;

import com.privotra.photoeditor.remover.R;

import drawing.DrawingView;

import helpers.AdHelper;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editor's own tools on a loaded photo: brush, text, history, save. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class EditorCoreTest {

    /**
     * Holds the photo the editor opens and, in the sticker test, the local sticker pack; JUnit
     * creates a new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The activity under test, replaced before every test by openEditorOnAPhoto.
     */
    private EditorPhotoActivity editor;

    @Before
    public void openEditorOnAPhoto() throws Exception {
        // Clears AdHelper's static field named instance by reflection, so an object left there by
        // an earlier test in the same JVM does not carry over; set(null, null) works only because
        // the field is static.
        java.lang.reflect.Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        editor = EditPhotoTest.openEditorOnAPhoto(folder);
        // Every test depends on a decoded photo already being the editor's current bitmap.
        assertNotNull(editor.photoEditor.getCurrentBitmap());
    }

    /**
     * Lets the screens' click guards (400 ms of wall-clock time since the last accepted tap)
     * pass, clicks, and runs what the click posted.
     */
    private void click(View view) throws InterruptedException {
        // This is a real sleep rather than looper idling because the guard measures wall-clock
        // time, which idleFor does not advance; 410 ms leaves a 10 ms margin over the 400 ms
        // window.
        Thread.sleep(410);
        // Runs work still pending from earlier steps, so the tap lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // performClick returns true only when a click listener is attached, so this also fails if
        // the view ignores taps.
        assertTrue(view.performClick());
        // Runs what the click posted, including delayed work up to 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Shows the last tab's tool row and taps the tool with the given id. */
    private void tapTool(int toolId) throws InterruptedException {
        // The tool row in frameList belongs to this tab, so the tab must be shown before the row
        // is searched.
        click(editor.findViewById(R.id.editor_tab_3));
        RecyclerView row = editor.frameList;
        TemplateListAdapter adapter = (TemplateListAdapter) row.getAdapter();
        int position = 0;
        // Linear search by toolId with no upper bound, so the caller must pass an id that is
        // present in the row.
        while (((FilterItem) adapter.items.get(position)).toolId != toolId) {
            position++;
        }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and the looper is idled before the holder is looked up.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(row.findViewHolderForAdapterPosition(position).itemView.findViewById(2131362754)); // the row frame EditorToolViewHolder listens on
    }

    /**
     * Sends one down, five evenly spaced moves and one up, 10 ms apart. For example, from x=10 to
     * x=90 the moves land at 26, 42, 58, 74 and 90, so the last move already reaches the end point
     * and the up at t+60 repeats it.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void brushStrokeIsMergedIntoThePhotoAndUndoRedoStepThroughTheHistory() throws Exception {
        Bitmap original = editor.photoEditor.getCurrentBitmap();
        // Tool id 2 is the brush, as the next assertion checks.
        tapTool(2);
        DrawingView brush = editor.photoEditor.getBrushDrawingView();
        assertTrue("the brush tool turns drawing on", brush.brushDrawMode);
        int w = brush.getWidth();
        int h = brush.getHeight();
        assertTrue("the brush layer is laid out", w > 0 && h > 0);
        // A horizontal stroke across the middle from 10% to 90% of the width, which the layer
        // records as a single entry in drawnStrokes.
        drag(brush, w * 0.1f, h * 0.5f, w * 0.9f, h * 0.5f);
        assertEquals(1, brush.drawnStrokes.size());

        // The panel's close button merges the strokes into a new picture.
        click(editor.findViewById(R.id.close_image));
        // The merge finishes asynchronously, so the test waits until the current bitmap is a
        // different object.
        EditPhotoTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != original);
        Bitmap drawn = editor.photoEditor.getCurrentBitmap();
        assertNotSame(original, drawn);
        // Once merged, the strokes are cleared from the layer so that they are not drawn a second
        // time over the new picture.
        assertEquals(0, brush.drawnStrokes.size());
        // The history now holds two entries, the photo and the drawing, and undo and redo move
        // between them.
        assertEquals(2, editor.photoEditor.getSavedArticles().size());
        // The photo is redrawn at the brush layer's size with the strokes on it (pixels are not
        // drawn by Robolectric's legacy canvas, so only the size is checked).
        assertEquals(w, drawn.getWidth());
        assertEquals(h, drawn.getHeight());

        click(editor.findViewById(R.id.undo_button));
        // Undo brings back the very same Bitmap object rather than a copy, hence assertSame.
        assertSame("undo shows the photo again", original, editor.photoEditor.getCurrentBitmap());
        click(editor.findViewById(R.id.redo_button));
        assertSame("redo shows the drawing again", drawn, editor.photoEditor.getCurrentBitmap());
    }

    @Test
    public void aDrawingIsMergedAtThePhotosAspect() throws Exception {
        // The draw tool re-links the photo frame to the other guideline; the strokes are merged
        // at the drawing layer's size, so that layer has to keep the photo's 60:40.
        Bitmap original = editor.photoEditor.getCurrentBitmap();
        // Waits until the editor view is shown and laid out before the draw tool re-links the
        // frame, so the drawing layer's size is final when the strokes are merged.
        EditPhotoTest.idleUntil(() -> editor.photoEditor.isShown());
        tapTool(2);
        DrawingView brush = editor.photoEditor.getBrushDrawingView();
        drag(brush, brush.getWidth() * 0.2f, brush.getHeight() * 0.5f, brush.getWidth() * 0.8f, brush.getHeight() * 0.5f);
        click(editor.findViewById(R.id.close_image));
        EditPhotoTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != original);
        Bitmap drawn = editor.photoEditor.getCurrentBitmap();
        assertNotSame(original, drawn);
        // The photo is 60x40, so the expected ratio is 1.5. The 0.02 tolerance absorbs integer
        // rounding of the layer size; for example, 301x200 gives 1.505 and passes.
        assertEquals("width:height of the merged picture", 60f / 40f, drawn.getWidth() / (float) drawn.getHeight(), 0.02f);
    }

    @Test
    public void confirmedTextBecomesAStickerAndApplyMergesIt() throws Exception {
        Bitmap original = editor.photoEditor.getCurrentBitmap();
        // Tool id 12 opens the text editor fragment under the tag "TextFragment".
        tapTool(12);
        TextEditorFragment text = (TextEditorFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        assertNotNull("the text tool opens the text editor", text);
        text.inputText.setText("Hello");
        // The keyboard button confirms the typed text, which turns it into exactly one TextSticker
        // on the photo.
        click(text.getView().findViewById(R.id.keyboardButton));
        assertEquals(1, editor.photoEditor.getStickers().size());
        assertEquals("Hello", ((TextSticker) editor.photoEditor.getStickers().get(0)).textInfo.text);

        // Apply captures the picture with its sticker as the new photo.
        click(editor.findViewById(R.id.save_button));
        EditPhotoTest.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != original);
        assertNotSame(original, editor.photoEditor.getCurrentBitmap());
        // After the capture the sticker is part of the bitmap, so the sticker list is empty and
        // the history holds two entries.
        assertTrue(editor.photoEditor.getStickers().isEmpty());
        assertEquals(2, editor.photoEditor.getSavedArticles().size());
    }

    @Test
    public void aStickerFromThePackIsAddedToThePicture() throws Exception {
        // The sticker catalogue as cached from photo_sticker.json, its files in a local folder.
        File pack = folder.newFolder("Sticker", "emoji");
        // A 20x20 green PNG is written twice, once as the pack icon and once as its single
        // sticker, whose name follows the catalogue's sticker_ prefix.
        Bitmap sticker = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.GREEN);
        for (String name : new String[]{"icon.png", "sticker_1.png"}) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(pack, name))) {
                sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // start_url is the temporary folder's root with a trailing slash, so together with
        // root_folder "Sticker" and folder "emoji" the catalogue points at the pack created above;
        // totalImage is 1, matching the one sticker file.
        String catalogue = "{\"start_url\":\"" + folder.getRoot().getAbsolutePath() + "/\",\"root_folder\":\"Sticker\","
                + "\"prefix_\":\"sticker_\",\"listStickers\":[{\"folder\":\"emoji\",\"icon\":\"icon.png\","
                + "\"name_en\":\"Emoji\",\"locked\":false,\"size_free\":1,\"totalImage\":1}]}";
        // The synchronous commit stores the catalogue before the sticker tool reads it.
        editor.getSharedPreferences("my_resource_shared_prefernces", 0).edit().putString("key_Sticker", catalogue).commit();

        // Tool id 16 opens a pager with one page per pack, so the single pack gives a count of 1.
        tapTool(16);
        assertEquals(1, editor.pagerAdapter.getCount());
        RecyclerView page = editor.findViewById(R.id.viewPager).findViewById(R.id.app_grid);
        assertNotNull("the pack's page is shown", page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The page's first cell is sticker_1.png; it is added to the picture asynchronously, hence
        // the wait that follows.
        click(page.findViewHolderForAdapterPosition(0).itemView);
        EditPhotoTest.idleUntil(() -> !editor.photoEditor.getStickers().isEmpty());
        assertEquals(1, editor.photoEditor.getStickers().size());
    }

    @Test
    public void saveWritesThePictureAndOpensThePreviewWithItsPath() throws Exception {
        // The save starts PreviewActivity asynchronously once the picture is written.
        click(editor.findViewById(R.id.emptyStateSticker));
        // A one-element array lets the lambda hand the intent back, because a lambda can only
        // capture effectively final locals.
        Intent[] preview = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is kept from the call
        // that found it.
        EditPhotoTest.idleUntil(() -> (preview[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertNotNull("saving opens the preview", preview[0]);
        assertEquals(PreviewActivity.class.getName(), preview[0].getComponent().getClassName());
        String path = preview[0].getStringExtra(ExtraKeys.KEY_IMAGE_PATH);
        assertNotNull(path);
        File saved = new File(path);
        assertTrue("the picture is written", saved.isFile());
        // The file is written into a folder named EditorRemoveBG.
        assertEquals("it goes where the album looks", "EditorRemoveBG", saved.getParentFile().getName());
        Bitmap written = BitmapFactory.decodeFile(path);
        // The written file keeps the photo's own 60x40 size rather than the size of the view it
        // was shown in.
        assertEquals(60, written.getWidth());
        assertEquals(40, written.getHeight());
    }
}

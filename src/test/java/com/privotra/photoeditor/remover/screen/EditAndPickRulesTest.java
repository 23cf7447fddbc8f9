/*
 * Checks edge cases of the photo editor and the picker under Robolectric with the decoding
 * MediaStore shadow. Each test starts with AdHelper's static instance cleared by reflection. It
 * then opens the editor through EditPhotoTest's helpers, or the picker on a mocked media provider.
 * Clicks go through a helper that waits out the screens' 400 ms guard on the real clock and runs
 * posted work, and button tints are compared as PorterDuff filters to read the history state.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.photoeditor.remover.R;

import helpers.AdHelper;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import u6.PhotoItem;

/**
 * Rules the editor and picker jobs rest on: the ends of the history, a save that can't be
 * written, Next with nothing chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class EditAndPickRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditorPhotoActivity editor;

    @Before
    public void forgetAdPreferences() throws Exception {
        // Clearing the private static singleton makes each test build AdHelper fresh instead of
        // reusing one from an earlier test in the same JVM.
        java.lang.reflect.Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Waits out the 400 ms click guard, clicks, runs what the click posted. */
    private void click(View view) throws InterruptedException {
        // The sleep comes first because the guard measures wall time, which idleFor does not
        // advance; 410 ms leaves a 10 ms margin.
        Thread.sleep(410);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // performClick returns false when the view has no click listener, so this assert catches a
        // click that reached nothing.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private boolean tinted(int buttonId, int colorId) {
        ImageView button = editor.findViewById(buttonId);
        // PorterDuffColorFilter equality compares colour and mode, so this is true only when the
        // button carries exactly that SRC_ATOP tint.
        return new PorterDuffColorFilter(ContextCompat.getColor(editor, colorId), PorterDuff.Mode.SRC_ATOP)
                .equals(button.getColorFilter());
    }

    @Test
    public void undoAndRedoDoNothingPastTheEndsOfTheHistory() throws Exception {
        editor = EditPhotoTest.openEditorOnAPhoto(folder);
        Bitmap original = editor.photoEditor.getCurrentBitmap();
        Bitmap next = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        editor.onBitmapReady(next); // a new picture comes in: history [original, next] at 1
        assertEquals(2, editor.photoEditor.getSavedArticles().size());

        click(editor.findViewById(R.id.redo_button)); // already at the last entry
        assertEquals(1, editor.photoEditor.historyIndex);
        assertSame(next, editor.photoEditor.getCurrentBitmap());

        click(editor.findViewById(R.id.undo_button));
        assertEquals(0, editor.photoEditor.historyIndex);
        assertSame(original, editor.photoEditor.getCurrentBitmap());
        assertTrue("at the first entry the redo icon goes white", tinted(R.id.redo_button, R.color.colorWhite));

        click(editor.findViewById(R.id.undo_button)); // already at the first entry
        assertEquals(0, editor.photoEditor.historyIndex);
        assertSame(original, editor.photoEditor.getCurrentBitmap());
        assertTrue(tinted(R.id.redo_button, R.color.colorWhite));
        assertTrue(tinted(R.id.undo_button, R.color.colorSave));
        // Clicks at either end add no entries: the history still holds two.
        assertEquals(2, editor.photoEditor.getSavedArticles().size());
    }

    @Test
    public void saveIntoAFolderThatCannotBeMadeShowsTheFailureAndStays() throws Exception {
        editor = EditPhotoTest.openEditorOnAPhoto(folder);
        // A plain file where the output folder should be: the folder can't be created.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs first, so the plain file can be created inside the public Pictures folder.
        pictures.mkdirs();
        File blocker = new File(pictures, "EditorRemoveBG");
        // createNewFile returns false if the file already exists, so isFile covers one left from
        // an earlier run.
        assertTrue(blocker.createNewFile() || blocker.isFile());

        // The save starts from this view; the toast follows background work, so the test waits for
        // it.
        click(editor.findViewById(R.id.emptyStateSticker));
        String failed = editor.getString(R.string.msg_save_failed);
        EditPhotoTest.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertNull("no preview opens", shadowOf(editor).getNextStartedActivity());
        // The blocker is still a plain file, so the save did not replace it with a folder.
        assertTrue(blocker.isFile());
        assertFalse("the loading dialog is closed", editor.loadingDialog != null && editor.loadingDialog.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void pickerNextWithEveryPhotoRemovedAsksForOneAndReturnsNothing() throws Exception {
        // Registers PickerPhotoTest's provider under the MediaStore authority, so the picker's
        // media queries are answered from it.
        Robolectric.setupContentProvider(PickerPhotoTest.MediaProvider.class, MediaStore.AUTHORITY);
        // As TemplateClickListener opens it: the template's current photo, multi-select.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerPhotoActivity.class);
        intent.putExtra("MAIN_ACTIVITY", "GO_TEMPLATE_CHANGE");
        intent.putExtra("MAX_COUNT", 9);
        intent.putExtra("MULTIPLE_SELECT", true);
        // ORIGINAL_PHOTOS is Gson JSON of a List<PhotoItem> holding one item; the parameterized
        // type gives Gson the element type.
        intent.putExtra("ORIGINAL_PHOTOS", new Gson().toJson(
                Collections.singletonList(new PhotoItem(10, EditPhotoTest.writePhoto(folder, 24, 16))),
                TypeToken.getParameterized(List.class, PhotoItem.class).getType()));
        PickerPhotoActivity picker = Robolectric.buildActivity(PickerPhotoActivity.class, intent).setup().get();
        // Lets the picker lay out its selected-photos row before its first child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Removing the only pre-selected photo leaves the selection empty.
        picker.selectedPhotosContainer.getChildAt(0).findViewById(R.id.image_remove).performClick();
        assertEquals(0, picker.photoAdapter.selectedPaths.size());

        click(picker.nextButton);
        // The expected toast is built from the same string resource with a count of 1.
        assertEquals(picker.getString(R.string.select_photo_one, 1), ShadowToast.getTextOfLatestToast());
        // RESULT_CANCELED is an Activity's result when none has been set, so this shows that Next
        // returned nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertFalse(picker.isFinishing());
    }
}

/*
 * Walks the plain edit path. Home's Edit tile starts the picker for one photo, and a photo chosen
 * through the grid's listener starts EditorPhotoActivity with its path. The editor then decodes
 * the photo into photoEditor. EditAndPickRulesTest also uses the static helpers writePhoto,
 * openEditorOnAPhoto and idleUntil. Before each test AdHelper's singleton is reset by reflection
 * and the read-media permissions are granted. Two further tests check that the loaded photo view
 * is shown and that a missing file leaves the editor empty with a toast.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.privotra.photoeditor.remover.R;

import helpers.AdHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import u6.PhotoItem;

/** Home's "Edit" tile, the single-photo picker, and the editor showing the picked photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class EditPhotoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void forgetPreviousApplication() throws Exception {
        // Resets the private static AdHelper instance so no test inherits one built by an earlier
        // test.
        java.lang.reflect.Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Both read-media permissions are granted on the shadow application, so permission checks
        // pass without any prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    /** Writes a small two-colour PNG (left red, right blue) and returns its path. */
    static String writePhoto(TemporaryFolder folder, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Left half red, right half blue: at width 40, columns 0 to 19 are red and 20 to
                // 39 blue, so pixels (5,15) and (35,15) tell the halves apart.
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        // The name is fixed and TemporaryFolder.newFile refuses an existing file, so this can run
        // only once per test.
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact colours survive; the quality value does not change a
            // PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The editor as the picker opens it for a plain edit, on a 60x40 photo, once it has loaded it. */
    static EditorPhotoActivity openEditorOnAPhoto(TemporaryFolder folder) throws Exception {
        // Granted here as well, because EditAndPickRulesTest calls this helper without this
        // class's @Before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class);
        intent.putExtra("SELECTED_PHOTOS", writePhoto(folder, 60, 40));
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
        // Loading runs in the background, so this returns once the current bitmap is set, or after
        // idleUntil gives up.
        idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null);
        return editor;
    }

    /** Runs the main looper, giving background loaders time, until the condition holds. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // At most 300 rounds of 100 ms looper time plus a 10 ms real sleep, about 30 s virtual and
        // 3 s wall time; a timeout returns silently, so callers assert the condition afterwards.
        for (int step = 0; step < 300 && !done.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void editTileOpensThePickerAndThePickedPhotoShowsInTheEditor() throws Exception {
        String path = writePhoto(folder, 40, 30);

        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // The screens drop taps within 400 ms (wall clock) of their creation or the last tap.
        Thread.sleep(410);
        home.findViewById(R.id.llEdit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the Edit tile opens the picker", pick);
        assertEquals(2335, pick.requestCode);
        assertEquals(PickerPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("GO_EDIT", pick.intent.getStringExtra("MAIN_ACTIVITY"));
        // MAX_COUNT 1 makes this a single-photo pick; the default 0 fails the assert if the extra
        // is missing.
        assertEquals(1, pick.intent.getIntExtra("MAX_COUNT", 0));

        PickerPhotoActivity picker = Robolectric.buildActivity(PickerPhotoActivity.class, pick.intent).setup().get();
        // The picker applies the same 400 ms guard from its own creation.
        Thread.sleep(410);
        // What the photo grid calls when a photo is tapped.
        picker.photoAdapter.clickListener.onPhotoSelected(new PhotoItem(1, path), 0, false);
        // Two seconds of looper time for the picker to start the editor after the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertNotNull("the picked photo opens the editor", edit);
        assertEquals(EditorPhotoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("SELECTED_PHOTOS"));
        // No MAIN_ACTIVITY extra on the editor intent marks a plain edit, which openEditorOnAPhoto
        // mirrors.
        assertNull(edit.getStringExtra("MAIN_ACTIVITY"));

        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class, edit).setup().get();
        idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null);
        Bitmap shown = editor.photoEditor.getCurrentBitmap();
        assertNotNull("the photo is loaded into the editor", shown);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // Checking a pixel on each side confirms that colours and left-right order survived
        // decoding, not only the size.
        assertEquals(Color.RED, shown.getPixel(5, 15));
        assertEquals(Color.BLUE, shown.getPixel(35, 15));
        // The background view draws the very Bitmap object that getCurrentBitmap returns.
        assertSame(shown, ((BitmapDrawable) editor.photoEditor.backgroundView.getDrawable()).getBitmap());
        assertFalse("the loading dialog is closed",
                editor.loadingDialog != null && editor.loadingDialog.isShowing());
    }

    @Test
    public void theLoadedPhotoIsShownNotLeftHidden() throws Exception {
        // As the picker sends it for a plain edit; the editor starts with its photo view hidden
        // and shows it once the loaded photo has been laid out (refreshView).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class);
        intent.putExtra("SELECTED_PHOTOS", writePhoto(folder, 40, 30));
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
        idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null && editor.photoEditor.isShown());
        assertNotNull(editor.photoEditor.getCurrentBitmap());
        assertTrue("the photo view is shown", editor.photoEditor.isShown());
    }

    @Test
    public void anUnreadablePhotoLeavesTheEditorEmptyAndSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class);
        // A path in the temporary folder that was never written, so decoding has nothing to read.
        intent.putExtra("SELECTED_PHOTOS", new File(folder.getRoot(), "gone.png").getAbsolutePath());
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
        // The failure shows only as a toast, so the test waits for any toast to appear.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.can_not_load_photo), ShadowToast.getTextOfLatestToast());
        // No current bitmap and no loading dialog left open: the failure leaves nothing half
        // loaded.
        assertNull(editor.photoEditor.getCurrentBitmap());
        assertFalse(editor.loadingDialog != null && editor.loadingDialog.isShowing());
    }
}

/*
 * Tests the photo picker against a fake media provider that is registered under the MediaStore
 * authority and filled before each test with eight camera PNGs, two screenshots in a second
 * bucket, a GIF and a 40-byte JPEG. Each test opens the picker with the extras of one caller mode,
 * then runs the main looper until the picker's photoDatas fills. It then taps grid cells or
 * buttons and checks the intent started or the result set. FileProvider's static root cache is
 * emptied before each test so content uris resolve against the current test's folders. The last
 * test drives the fragment permission-result dispatch directly, without an activity.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.album.PhotoViewHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.photoeditor.remover.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import fragment.ColorPickerTouchHost;
import fragment.PendingRequest;
import network.ActionDispatcher;

import u6.PhotoAlbum;
import u6.PhotoItem;

/**
 * The photo picker lists the MediaStore pictures and hands the chosen ones on, opened with
 * the extras its callers put (Home, the template editor, the editor's change-background button).
 */
@RunWith(RobolectricTestRunner.class)
public class PickerPhotoTest {

    /** Robolectric has no media provider: this one keeps the inserted rows and answers the picker's query. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order; a row's 1-based position is both its _id and the last
         * segment of the uri insert returns.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is taken before the add, so the first row gets 1 and the tenth gets 10,
            // matching the number appended to the returned uri.
            values.put("_id", rows.size() + 1);
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so a requested column the row lacks comes
            // out null (ContentValues.get gives null for an absent key); the sort order argument
            // is ignored and rows come back in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                // The picker selects by mime type only ("mime_type=? or ...").
                if (args != null && !Arrays.asList(args).contains(row.getAsString("mime_type"))) {
                    // With null args every row passes; otherwise a row is dropped unless its mime
                    // type is one of the args, which is how the GIF can be filtered by the
                    // picker's query.
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The picker only inserts and queries, so type, delete and update answer with nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Paths the picker is expected to list, in insertion order; the GIF and the 40-byte JPEG are
     * never added, so an index here equals a grid position in the all-pictures album.
     */
    private final List<String> photos = new ArrayList<>();

    /** A picture as the camera or a download leaves it: a file and its MediaStore row. */
    private String insertPhoto(String name, String mime, long size) throws Exception {
        // Defaults to bucket "1001", shown as the "Camera" album.
        return insertPhoto(name, mime, size, "1001", "Camera");
    }

    private String insertPhoto(String name, String mime, long size, String bucket, String album) throws Exception {
        // Files live under the app's external DCIM files folder; mkdirs creates it on the first
        // insert.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A real 24x16 PNG so thumbnails decode; the size the picker filters on comes from the
            // size argument, not from the file's length.
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("bucket_id", bucket);
        row.put("bucket_display_name", album);
        // Each later photo is one second older: the first gets 1_700_000_000, the tenth
        // 1_699_999_991, so a newest-first listing matches insertion order; the GIF and JPEG both
        // get 1_699_999_990 since they are not added to photos.
        row.put("date_added", 1_700_000_000L - photos.size());
        // The 40 passed for broken.jpg here is what puts it under the picker's 100-byte cutoff.
        row.put("_size", size);
        row.put("mime_type", mime);
        // Goes through the resolver to the MediaProvider registered in gallery(), which must
        // already be set up.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getAbsolutePath();
    }

    /** FileProvider keeps each authority's roots in a static that outlives a test's storage folders. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // A stale entry would map the provider's uris onto a previous test's folders, so the map
        // is emptied rather than replaced.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void gallery() throws Exception {
        // Registration comes before the inserts below, or they would have no provider to reach.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Camera photos take grid positions 0 to 7 and the two screenshots 8 and 9, both in bucket
        // "2002".
        for (int i = 0; i < 8; i++) {
            photos.add(insertPhoto("IMG_" + i + ".png", "image/png", 50_000));
        }
        photos.add(insertPhoto("Screenshot_1.png", "image/png", 50_000, "2002", "Screenshots"));
        photos.add(insertPhoto("Screenshot_2.png", "image/png", 50_000, "2002", "Screenshots"));
        insertPhoto("animated.gif", "image/gif", 50_000);
        insertPhoto("broken.jpg", "image/jpeg", 40);
    }

    /** The picker as PickerController.launchPicker* opens it. */
    private static Intent pickerIntent(String mode, int maxCount) {
        // MAIN_ACTIVITY selects what the picker does with a choice: start the editor, return a
        // result, or collect a template selection.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerPhotoActivity.class);
        intent.putExtra("MAIN_ACTIVITY", mode);
        intent.putExtra("MAX_COUNT", maxCount);
        intent.putExtra("PREVIEW_ENABLED", false);
        intent.putExtra("SHOW_CAMERA", false);
        return intent;
    }

    /** Opens the picker and runs the loader until the grid shows the gallery. */
    private static PickerPhotoActivity open(Intent intent) throws Exception {
        // Up to 200 rounds of 20 ms looper time plus 10 ms of real sleep, stopping once photoDatas
        // has an album; the sleep lets work off the main thread finish, and the final idle runs
        // whatever it posted back, such as adapter updates.
        PickerPhotoActivity picker = Robolectric.buildActivity(PickerPhotoActivity.class, intent).setup().get();
        for (int step = 0; step < 200 && picker.photoDatas.isEmpty(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Taps the photo at a grid position, after the screen's 400 ms fast-click window. */
    private static void tap(PickerPhotoActivity picker, int position) {
        // The holder exists only once the row is laid out, so scrolling and 50 ms of looper time
        // are retried up to 20 times before the assertion fails.
        RecyclerView grid = picker.recyclerViewPhoto;
        PhotoViewHolder holder = null;
        for (int step = 0; step < 20 && holder == null; step++) {
            grid.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            holder = (PhotoViewHolder) grid.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("photo " + position + " is on screen", holder);
        // Zeroing lastClickTime keeps the 400 ms guard from swallowing taps made in quick
        // succession.
        picker.lastClickTime = 0;
        holder.thumbnail.performClick();
        // The move on waits for the interstitial check (800 ms); no ad is loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void homeEditTileListsTheGalleryAndATapOpensTheEditor() throws Exception {
        // Single-pick edit mode: one tap hands the photo on.
        PickerPhotoActivity picker = open(pickerIntent("GO_EDIT", 1));
        // Album 0 is the all-pictures album, marked by the cover path "ALL".
        PhotoAlbum all = (PhotoAlbum) picker.photoDatas.get(0);
        assertEquals("ALL", all.coverPhotoPath);
        // GIFs and files under 100 bytes are left out.
        assertEquals(photos, all.getPhotoPaths());
        // 10 is the eight camera photos plus the two screenshots.
        assertEquals(10, picker.photoAdapter.getItemCount());

        tap(picker, 3);
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(EditorPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // In this mode SELECTED_PHOTOS is the bare file path of IMG_3, not JSON.
        assertEquals(photos.get(3), editor.getStringExtra("SELECTED_PHOTOS"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void albumPopupSwitchesTheGrid() throws Exception {
        PickerPhotoActivity picker = open(pickerIntent("GO_EDIT", 1));
        // All pictures, then one album per bucket.
        assertEquals(3, picker.photoDatas.size());
        // The album selector opens the list popup of albums.
        picker.findViewById(R.id.layout_album_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.listPopupWindow.isShowing());
        // Row 0 is all pictures, row 1 the Camera bucket and row 2 the Screenshots bucket.
        picker.listPopupWindow.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.tv_albums)).getText().toString());
        assertEquals(2, picker.photoAdapter.getItemCount());

        tap(picker, 1);
        // Position 1 of the Screenshots album is Screenshot_2, the tenth path in photos.
        assertEquals(photos.get(9), shadowOf(picker).getNextStartedActivity().getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void cameraShotIsScannedAndOpensTheEditor() throws Exception {
        // As in PreviewShareTest, external storage is moved to Pictures' parent so the
        // FileProvider's external root covers the camera's output file.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        PickerPhotoActivity picker = open(pickerIntent("GO_EDIT", 1));
        picker.lastClickTime = 0;
        picker.findViewById(R.id.btn_camera).performClick();
        // The capture intent carries an EXTRA_OUTPUT content uri from the app's FileProvider
        // authority instead of returning image data.
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.privotra.photoeditor.remover.provider", output.getAuthority());

        // The target path is read before the result arrives, because the result below carries no
        // data and the picker relies on this stored path.
        String shot = (String) picker.cameraIntentHelper.path;
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The scan request is expected to be the first broadcast the application sends.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(shot)), scan.getData());
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(shot, editor.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void partialPhotoAccessOffersTheSettingsPage() throws Exception {
        // Android 14: the user shared only some photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        PickerPhotoActivity picker = open(pickerIntent("GO_EDIT", 1));
        assertEquals(View.VISIBLE, picker.permissionBar.getVisibility());

        picker.lastClickTime = 0;
        // The warning text opens a rationale dialog whose viewFindViewById3 control leads to the
        // app's details page in system settings.
        picker.findViewById(R.id.tv_warning_permission_photo).performClick();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.findViewById(R.id.viewFindViewById3).performClick();
        Intent settings = shadowOf(picker).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + picker.getPackageName(), settings.getDataString());

        // Back from the settings page with full access: the bar goes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Even a cancelled result makes the picker check access again, and with READ_MEDIA_IMAGES
        // now granted the bar is hidden.
        shadowOf(picker).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, picker.permissionBar.getVisibility());
    }

    @Test
    public void changeBackgroundPickReturnsThePhotoToTheEditor() throws Exception {
        // In this mode the picker sets a result and finishes instead of starting a screen.
        PickerPhotoActivity picker = open(pickerIntent("GO_CHANGE_BG_RESULT", 1));
        tap(picker, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(photos.get(0), result.getStringExtra("SELECTED_PHOTOS"));
        // The result echoes the mode, so the caller can tell which request it answers.
        assertEquals("GO_CHANGE_BG_RESULT", result.getStringExtra("MAIN_ACTIVITY"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void templateSwapStopsAtTheMaximumAndReturnsTheSelection() throws Exception {
        // As TemplateClickListener sends it: the template's current photo, up to 9, 4 columns.
        Intent intent = pickerIntent("GO_TEMPLATE_CHANGE", 9);
        // The template's current photo, Screenshot_2 with id 10, is sent as a JSON list and counts
        // toward the maximum of 9.
        intent.putExtra("MULTIPLE_SELECT", true);
        intent.putExtra("column", 4);
        List<PhotoItem> current = new ArrayList<>();
        current.add(new PhotoItem(10, photos.get(9)));
        intent.putExtra("ORIGINAL_PHOTOS", new Gson().toJson(current,
                TypeToken.getParameterized(List.class, PhotoItem.class).getType()));
        PickerPhotoActivity picker = open(intent);
        // The original photo already has a chip in the selection strip before any tap.
        assertEquals(1, picker.selectedPhotosContainer.getChildCount());

        // With the original preselected, the taps on positions 0 to 7 bring the count to 9, so the
        // ninth tap (Screenshot_1) is refused and the over-max toast shows.
        for (int i = 0; i < 9; i++) {
            tap(picker, i);
        }
        assertEquals(9, picker.photoAdapter.selectedPaths.size());
        assertEquals(9, picker.selectedPhotosContainer.getChildCount());
        assertEquals(picker.getString(R.string.string_over_max_count, 9), ShadowToast.getTextOfLatestToast());

        // Its remove button takes the template's own photo out of the selection again.
        picker.selectedPhotosContainer.getChildAt(0).findViewById(R.id.image_remove).performClick();
        // Removing chip 0, the original photo, leaves the eight tapped camera photos.
        assertEquals(8, picker.photoAdapter.selectedPaths.size());
        assertEquals(8, picker.selectedPhotosContainer.getChildCount());

        picker.lastClickTime = 0;
        // In this mode SELECTED_PHOTOS comes back as a JSON list of PhotoItem in tap order, unlike
        // the bare path of single-pick modes.
        picker.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<PhotoItem> chosen = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("SELECTED_PHOTOS"),
                TypeToken.getParameterized(List.class, PhotoItem.class).getType());
        assertEquals(8, chosen.size());
        assertEquals(photos.get(0), chosen.get(0).path);
        assertEquals(photos.get(7), chosen.get(7).path);
    }

    /** The answer to a fragment's permission request reaches that fragment, one result a permission. */
    @Test
    public void aFragmentGetsTheAnswerToItsPermissionRequest() {
        // The callback's requestCode, permissions and grantResults, kept for the asserts.
        final Object[] got = new Object[3];
        Fragment asker = new Fragment() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                got[0] = requestCode;
                got[1] = permissions;
                got[2] = grantResults;
            }
        };
        j.g_2 fragments = new j.g_2(null, null);
        fragments.z("asker", asker);
        ColorPickerTouchHost manager = new ColorPickerTouchHost(fragments);
        // The pending request ties the tag "asker" to request code 7, the code the fragment is
        // expected to receive.
        manager.pendingRequests.add(new PendingRequest("asker", 7));
        // A LinkedHashMap keeps insertion order, so the permissions array has a known order to
        // compare against.
        Map<String, Boolean> answers = new LinkedHashMap<>();
        answers.put("android.permission.READ_MEDIA_IMAGES", true);
        answers.put("android.permission.CAMERA", false);

        new ActionDispatcher(manager, 10).onActivityResult(answers);

        assertEquals(7, got[0]);
        assertArrayEquals(new String[] {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}, (String[]) got[1]);
        // true becomes 0 (PERMISSION_GRANTED) and false becomes -1 (PERMISSION_DENIED), one entry
        // per permission in map order.
        assertArrayEquals(new int[] {0, -1}, (int[]) got[2]);
    }
}

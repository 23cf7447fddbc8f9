/*
 * Tests Preview of a saved picture opened with the editor's and the album's extras. A real PNG is
 * written under Pictures after external storage is moved to cover it, so FileProvider can build
 * content uris for it. Helpers open the screen and press a control with the fast-click guard
 * reset, then return the next started intent. Tests check the rating dialog, the share, view and
 * set-as intents, the magic-frame row built from the cached categories, and the screen's shortcuts
 * to the gallery and splash. Preview is also expected to close when no path is given.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.ExtraKeys;

import com.google.gson.Gson;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import com.privotra.photoeditor.remover.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Preview of a saved picture, opened with the extras the editor and the album send, and its shares. */
@RunWith(RobolectricTestRunner.class)
public class PreviewShareTest {

    /** FileProvider keeps each authority's roots in a static that outlives a test's storage folders. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // Without clearing, a root cached by an earlier test would point at a storage folder that
        // no longer exists.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static File savedPicture() throws Exception {
        // On a device Pictures lies inside external storage (the provider's external-path root);
        // Robolectric keeps them apart unless told.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The file goes in Pictures/EditorRemoveBG/EditorRemoveBG_1.png, a 16x16 PNG.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "EditorRemoveBG");
        folder.mkdirs();
        File file = new File(folder, "EditorRemoveBG_1.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static PreviewActivity open(Intent intent) {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The idle runs work Preview posts on start, such as showing the rating dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    /**
     * Returns the next started intent, or null when the press starts nothing.
     */
    private static Intent press(PreviewActivity preview, int id) {
        // Zeroing lastClickTime keeps the screen's fast-click guard from dropping presses made
        // back to back.
        preview.lastClickTime = 0;
        preview.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(preview).getNextStartedActivity();
    }

    @Test
    public void editorSaveIsPreviewedAndShared() throws Exception {
        File picture = savedPicture();
        // As the editor's save sends it (UserOperationHandler case 23).
        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        fromEditor.putExtra(ExtraKeys.KEY_IMAGE_PATH, picture.getAbsolutePath());
        PreviewActivity preview = open(fromEditor);
        assertTrue(!preview.isFinishing());
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating != null && rating.isShowing());
        // Rating: the store page opens and the question is not asked again.
        rating.findViewById(R.id.confirm_button).performClick();
        // The store page is opened by a market uri built from the package name.
        assertEquals("market://details?id=" + preview.getPackageName(),
                shadowOf(preview).getNextStartedActivity().getDataString());
        assertTrue(preview.getSharedPreferences("APP_EDITOR", 0).getBoolean("is_rated_2", false));

        // The share is a chooser wrapping an ACTION_SEND of a content uri from the app's provider,
        // with a read grant so the receiving app can open the file.
        Intent chooser = press(preview, R.id.iconShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.privotra.photoeditor.remover.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/EditorRemoveBG_1.png"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The direct share targets one package but carries the same content uri as the general
        // share.
        Intent whatsapp = press(preview, R.id.iconWhatsapp);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(stream, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        // btnBack starts a chooser around ACTION_ATTACH_DATA, the set-as action, with the
        // picture's uri as data.
        Intent setAs = press(preview, R.id.btnBack);
        Intent attach = setAs.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(stream, attach.getData());

        // btnExport opens the picture in a viewer with the same uri and the PNG type.
        Intent view = press(preview, R.id.btnExport);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(stream, view.getData());
        assertEquals("image/png", view.getType());
    }

    @Test
    public void cachedMagicFramesLeadToTheTemplateGallery() throws Exception {
        // Home caches the magic-frame categories; Preview offers the first six of them.
        String thumb = savedPicture().getAbsolutePath();
        // Eight categories are cached, so the assert below shows the row cut to six.
        List<FrameMagicCategoryHomeModel> categories = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            List<FrameArtModel> frames = new ArrayList<>();
            frames.add(new FrameArtModel("frame", 0, "1.zip", thumb));
            categories.add(new FrameMagicCategoryHomeModel("Category " + i, frames, "folder" + i));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("my_resource_shared_prefernces", 0).edit()
                .putString("key_Frame_Magic", new Gson().toJson(categories)).commit();
        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        fromEditor.putExtra(ExtraKeys.KEY_IMAGE_PATH, thumb);
        PreviewActivity preview = open(fromEditor);
        // Extra looper time lets the row lay out its items before holders are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView row = preview.findViewById(R.id.rvFrameList);
        assertEquals(6, row.getAdapter().getItemCount());
        RecyclerView.ViewHolder third = row.findViewHolderForAdapterPosition(2);
        assertTrue("the category row is laid out", third != null);
        // Tapping position 2 opens the magic gallery with DATA_FRAME_MAGIC 2, the index of that
        // category.
        third.itemView.performClick();
        Intent gallery = shadowOf(preview).getNextStartedActivity();
        assertEquals(TemplateFrameMagicActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra("DATA_FRAME_MAGIC", -1));

        // Home (the favourite button) restarts at the splash, which then skips its wait; a tap on
        // its word does it too.
        preview.lastClickTime = 0;
        // A real touch through the window reaches the label's handler, which a plain performClick
        // on the label might not exercise.
        OnboardingTestSupport.tapInWindow(preview.findViewById(R.id.tvFavorite));
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(DirectSplashActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK and CLEAR_TASK so the old task is dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // isFirstLaunch is a static the splash reads to decide whether to skip its wait.
        assertTrue(DirectSplashActivity.isFirstLaunch);
    }

    @Test
    public void loadMoreUnderTheMagicFramesOpensTheWholeGallery() throws Exception {
        String thumb = savedPicture().getAbsolutePath();
        List<FrameArtModel> frames = new ArrayList<>();
        frames.add(new FrameArtModel("frame", 0, "1.zip", thumb));
        List<FrameMagicCategoryHomeModel> categories = new ArrayList<>();
        categories.add(new FrameMagicCategoryHomeModel("Category", frames, "folder"));
        RuntimeEnvironment.getApplication().getSharedPreferences("my_resource_shared_prefernces", 0).edit()
                .putString("key_Frame_Magic", new Gson().toJson(categories)).commit();
        // Photo access is granted before the gallery opens.
        OnboardingTestSupport.grantPhotoAccess();
        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        fromEditor.putExtra(ExtraKeys.KEY_IMAGE_PATH, thumb);
        PreviewActivity preview = open(fromEditor);

        preview.findViewById(R.id.tvLoadmore).performClick();
        // It waits for the interstitial check (800 ms); no ad is loaded, so the gallery follows.
        Intent gallery = OnboardingTestSupport.nextScreen(preview);
        assertEquals(TemplateFrameMagicActivity.class.getName(), gallery.getComponent().getClassName());
        // -1 is the default, so the extra is absent or -1 and no category is preselected.
        assertEquals("all categories, none chosen", -1, gallery.getIntExtra("DATA_FRAME_MAGIC", -1));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void albumOpeningShowsNoRatingHidesFavoriteAndGoesBack() throws Exception {
        Intent fromAlbum = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        fromAlbum.putExtra(ExtraKeys.KEY_IMAGE_PATH, savedPicture().getAbsolutePath());
        // KEY_HIDE_ADS is what the album sends; with it no rating dialog is shown and the
        // favourite controls are hidden.
        fromAlbum.putExtra(ExtraKeys.KEY_HIDE_ADS, true);
        PreviewActivity preview = open(fromAlbum);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.ivFavorite).getVisibility());
        assertEquals("its word goes with it", View.INVISIBLE, preview.findViewById(R.id.tvFavorite).getVisibility());
        // Its back button returns to the album.
        preview.findViewById(R.id.btnHome).performClick();
        // btnHome only finishes Preview, which returns the user to the album.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void withoutAPathTheScreenCloses() {
        // Without KEY_IMAGE_PATH Preview finishes during setup.
        PreviewActivity preview = open(new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class));
        assertTrue(preview.isFinishing());
    }
}

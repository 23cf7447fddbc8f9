/*
 * Checks YourAlbumActivity against real files written into the public Pictures/EditorRemoveBG
 * folder: which files are listed and in what order, the empty view, each thumbnail's ratio once
 * loaded, and where taps lead. Tests write their files before open(), because the list is bound at
 * start-up and open() idles the looper so it is complete before assertions.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.keys.ExtraKeys;

import com.privotra.photoeditor.remover.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "My creations" lists the saved pictures of Pictures/EditorRemoveBG and opens one in Preview. */
@RunWith(RobolectricTestRunner.class)
public class YourAlbumTest {

    private static File folder() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "EditorRemoveBG");
        folder.mkdirs();
        return folder;
    }

    private static File savedPicture(String name, long modified) throws Exception {
        // A 32 by 16 bitmap gives the 2:1 shape the thumbnail check expects; the diagonal pixels
        // (i, i) for i from 0 to 15 fit inside the 16-pixel height.
        Bitmap bitmap = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 16; i++) {
            bitmap.setPixel(i, i, Color.rgb(i * 8, 255 - i * 8, 7 * i));
        }
        File file = new File(folder(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[200]); // keeps the file above the album's 100-byte floor whatever the encoder writes
        }
        // Set after the stream has closed, so no later write moves the time; the newest-first
        // order is checked against these values.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Returns a string such as "1:1"; the cast holds only for a view whose parent is a
     * ConstraintLayout.
     */
    private static String ratio(View view) {
        return ((ConstraintLayout.LayoutParams) view.getLayoutParams()).dimensionRatio;
    }

    private static YourAlbumActivity open() {
        YourAlbumActivity album = Robolectric.buildActivity(YourAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YourAlbumActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return album;
    }

    @Test
    public void listsSavedPicturesNewestFirstAndOpensOneInPreview() throws Exception {
        // Of four files only two are listed: broken.png is 40 bytes, under the floor, and
        // notes.txt is excluded although it is large and has the newest time (3,000,000 ms), so
        // its exclusion does not rest on size or age; 2,000,000 beats 1,000,000, putting the .jpg
        // first.
        File older = savedPicture("EditorRemoveBG_1.png", 1_000_000L);
        File newer = savedPicture("EditorRemoveBG_2.jpg", 2_000_000L);
        try (OutputStream out = new FileOutputStream(new File(folder(), "broken.png"))) {
            out.write(new byte[40]); // an unfinished save: under 100 bytes
        }
        savedPicture("notes.txt", 3_000_000L);

        YourAlbumActivity album = open();
        assertEquals(2, album.albumItems.size());
        assertEquals(newer.getAbsolutePath(), album.albumItems.get(0).path);
        assertEquals(older.getAbsolutePath(), album.albumItems.get(1).path);
        assertEquals(View.GONE, album.emptyView.getVisibility());
        assertEquals(2, album.albumRecycler.getChildCount());
        // Each thumbnail takes its picture's 2:1 shape once Glide has loaded it.
        View thumb = album.albumRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
        // Polls at most 100 times, advancing the looper 50 ms and sleeping 20 ms of real time so
        // Glide's background load can finish; it stops once the ratio leaves 1:1, after about 2 s
        // of real time at worst.
        for (int step = 0; step < 100 && "1:1".equals(ratio(thumb)); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A ratio of "32:16" splits into 32 and 16, giving 2.0; the 0.05 tolerance also accepts a
        // reduced or rounded form.
        String[] sides = ratio(thumb).split(":");
        assertEquals(2.0, Double.parseDouble(sides[0]) / Double.parseDouble(sides[1]), 0.05);

        album.albumRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap waits for the interstitial check (800 ms); no ad is loaded, so Preview follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), preview.getStringExtra(ExtraKeys.KEY_IMAGE_PATH));
        assertTrue(preview.getBooleanExtra(ExtraKeys.KEY_HIDE_ADS, false));
    }

    @Test
    public void emptyFolderShowsTheEmptyViewAndHomeLeads() {
        YourAlbumActivity album = open();
        assertTrue(album.albumItems.isEmpty());
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());

        album.findViewById(R.id.btn_home_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(HomeNewActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(album.isFinishing());
    }
}

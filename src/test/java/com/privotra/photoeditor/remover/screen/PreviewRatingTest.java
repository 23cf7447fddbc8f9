/*
 * Opens Preview with an image path in a plain intent, the way the editor does, and runs the looper
 * so the rating question appears. Pressing the dialog's "later" control must close it, start no
 * screen, and leave the rated flag in the APP_EDITOR preferences unset.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.keys.ExtraKeys;

import com.privotra.photoeditor.remover.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Preview's rating question, whose "later" closes it as Settings' one does. */
@RunWith(RobolectricTestRunner.class)
public class PreviewRatingTest {

    @Test
    public void laterClosesTheRatingDialogWithoutRating() {
        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        // The path is only built and never written, so the rating dialog's appearance depends only
        // on how Preview is opened.
        fromEditor.putExtra(ExtraKeys.KEY_IMAGE_PATH,
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "EditorRemoveBG_1.png").getAbsolutePath());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, fromEditor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The null check comes first so a missing dialog fails the assertion rather than throwing.
        assertTrue(rating != null && rating.isShowing());

        // viewFindViewById is the dialog's "later" control.
        rating.findViewById(R.id.viewFindViewById).performClick();

        assertFalse(rating.isShowing());
        assertNull(shadowOf(preview).getNextStartedActivity());
        // With is_rated_2 still false the question stays eligible to be asked again later.
        assertFalse(preview.getSharedPreferences("APP_EDITOR", 0).getBoolean("is_rated_2", false));
    }
}

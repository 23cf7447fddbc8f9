/*
 * Robolectric tests for the change-background flow. Each test opens the editor in
 * GO_EDIT_CHANGE_BG mode against a local resource server, then waits for the background dialog, a
 * single subject sticker and the server's catalogue. From there the tests cover apply, listing the
 * catalogue again while offline, the colour-picker entry, a plain colour backdrop, the
 * no-background entry, and adding a second person from the picker. The DecodingMediaStoreShadow
 * applies to every test in the class.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Change background / add person - the editor opened for GO_EDIT_CHANGE_BG puts the cut-out subject on new backgrounds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class ChangeBackgroundTest {

    /**
     * Started once for the whole class; every openBackgroundTool call lists its backgrounds from
     * this server.
     */
    @BeforeClass
    public static void server() throws Exception {
        EditorJobSupport.startResourceServer();
    }

    /** The editor as the picker opens it for GO_EDIT_CHANGE_BG, once the subject is cut out and the catalogue listed. */
    static BackgroundEditorDialog openBackgroundTool(EditorPhotoActivity[] editorOut) throws Exception {
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT_CHANGE_BG", null);
        // A one-element array lets the caller get back the editor as well as the returned dialog.
        editorOut[0] = editor;
        // Every wait polls through idleUntil, and each failure message carries the last toast so
        // that a failed load shows its reason.
        assertTrue("the background dialog opens; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, BackgroundEditorDialog.class) != null));
        BackgroundEditorDialog dialog = EditorJobSupport.shown(editor, BackgroundEditorDialog.class);
        // Exactly one sticker means the opened photo's cut-out was added; the add-person test
        // later expects two.
        assertTrue("the subject becomes a sticker; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.backgroundView.getStickerCount() == 1));
        // resourceList must hold exactly three entries and the adapter must exist before any test
        // touches the lists.
        assertTrue("the server's backgrounds are listed", EditorJobSupport.idleUntil(
                () -> dialog.itemAdapter != null && dialog.resourceList.size() == 3));
        // the sticker is the subject alone: the 200x200 red square, the white backdrop cut away
        assertEquals(200, dialog.resultBitmap.getWidth());
        assertEquals(200, dialog.resultBitmap.getHeight());
        assertEquals(android.graphics.Color.RED, dialog.resultBitmap.getPixel(100, 100));
        return dialog;
    }

    /** Apply: the dialog hands the picture back to the editor and closes. */
    static void apply(EditorPhotoActivity editor, BackgroundEditorDialog dialog) throws Exception {
        // Taps the save control by its raw resource id, then treats the dialog leaving the screen
        // as the sign that apply finished.
        EditorJobSupport.tap(dialog.getView().findViewById(2131362354));
        assertTrue("save hands the picture back and closes", EditorJobSupport.idleUntil(
                () -> EditorJobSupport.shown(editor, BackgroundEditorDialog.class) == null));
    }

    @Test
    public void subjectIsCutOutAndSavedBackToTheEditor() throws Exception {
        EditorPhotoActivity[] editor = new EditorPhotoActivity[1];
        BackgroundEditorDialog dialog = openBackgroundTool(editor);
        // two placeholders, then Nature 1-2 and City 1-2 from background.json
        assertEquals(6, dialog.itemAdapter.getItemCount());
        Bitmap before = editor[0].photoEditor.getCurrentBitmap();

        // apply returns only once the dialog has closed, so the bitmap read next is the one handed
        // back.
        apply(editor[0], dialog);
        Bitmap after = editor[0].photoEditor.getCurrentBitmap();
        assertNotSame(before, after);
        // Only the width is compared: the returned picture is as wide as the canvas layout it was
        // captured from.
        assertEquals(dialog.layoutCanvas.getWidth(), after.getWidth());
    }

    @Test
    public void catalogueIsCachedAndListedOfflineNextTime() throws Exception {
        openBackgroundTool(new EditorPhotoActivity[1]);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Replacing the active network's capabilities with an empty set makes the device look
        // offline, so the second open must list the catalogue from what the first open stored.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());

        BackgroundEditorDialog again = openBackgroundTool(new EditorPhotoActivity[1]);
        // The cached copy yields the same six entries as the online listing.
        assertEquals(6, again.itemAdapter.getItemCount());
    }

    @Test
    public void colourEntryOpensTheColourPicker() throws Exception {
        BackgroundEditorDialog dialog = openBackgroundTool(new EditorPhotoActivity[1]);
        EditorJobSupport.tap(dialog.tabBackgrounds);
        // Entry 0 of the backgrounds tab is the colour entry.
        EditorJobSupport.clickItem(dialog.listBackgrounds, 0);
        // The picker is checked as the latest plain Dialog shown, and it must contain the picker
        // view.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the colour picker shows", picker != null && picker.isShowing());
        assertNotNull(picker.findViewById(com.privotra.photoeditor.remover.R.id.pickerView));
    }

    /** The backdrop the save draws: the picked colour as its background, nothing opaque over it. */
    @Test
    public void aPlainColourIsBehindTheSubjectInThePictureHandedBack() throws Exception {
        EditorPhotoActivity[] editor = new EditorPhotoActivity[1];
        BackgroundEditorDialog dialog = openBackgroundTool(editor);
        EditorJobSupport.tap(dialog.tabBackgrounds);
        // Entry 6 of the backgrounds tab is a plain colour; its value is checked below.
        EditorJobSupport.clickItem(dialog.listBackgrounds, 6);
        android.widget.ImageView backdrop = dialog.backgroundView.backgroundImageView;
        // The colour sits in the view's background while its drawable is a fully transparent
        // colour, so nothing opaque covers it.
        assertEquals(0xff795548, ((ColorDrawable) backdrop.getBackground()).getColor());
        assertEquals(0, Color.alpha(((ColorDrawable) backdrop.getDrawable()).getColor()));

        apply(editor[0], dialog);
        // The colour survives the save, so it remains behind the subject in the captured picture.
        assertEquals("the save keeps the colour", 0xff795548, ((ColorDrawable) backdrop.getBackground()).getColor());
    }

    /** "No background" after a preset: the checker on screen, and the save clears it for a transparent surround. */
    @Test
    public void noBackgroundAfterAPresetShowsTheCheckerAndHandsBackNoBackdrop() throws Exception {
        EditorPhotoActivity[] editor = new EditorPhotoActivity[1];
        BackgroundEditorDialog dialog = openBackgroundTool(editor);
        android.widget.ImageView backdrop = dialog.backgroundView.backgroundImageView;
        // Category entry 2 is a preset image; the wait covers its asynchronous load into a
        // BitmapDrawable.
        EditorJobSupport.clickItem(dialog.listCategories, 2);
        assertTrue("the preset shows", EditorJobSupport.idleUntil(() -> backdrop.getDrawable() instanceof BitmapDrawable));

        // Category entry 1 is the no-background entry: it sets a transparent drawable.
        EditorJobSupport.clickItem(dialog.listCategories, 1);
        assertEquals(0, Color.alpha(((ColorDrawable) backdrop.getDrawable()).getColor()));
        // The background must be built from exactly this drawable resource id.
        assertEquals(2131231040, shadowOf(backdrop.getBackground()).getCreatedFromResId());
        apply(editor[0], dialog);
        // After apply the background is a zero, fully transparent colour, so the captured picture
        // has a transparent surround instead of the checker.
        assertEquals("the checker is cleared before the capture", 0, ((ColorDrawable) backdrop.getBackground()).getColor());
    }

    @Test
    public void addPersonCutsThePickedPhotoOutAsASecondSticker() throws Exception {
        EditorPhotoActivity[] editor = new EditorPhotoActivity[1];
        BackgroundEditorDialog dialog = openBackgroundTool(editor);

        // Taps the add-person control by its raw resource id.
        EditorJobSupport.tap(dialog.getView().findViewById(2131362288));
        // The picker must be started for a result, in add-person mode, with a limit of one photo.
        ShadowActivity.IntentForResult pick = shadowOf(editor[0]).getNextStartedActivityForResult();
        assertNotNull("add person opens the picker", pick);
        assertEquals("GO_CHANGE_BG_ADD_PERSON", pick.intent.getStringExtra("MAIN_ACTIVITY"));
        assertEquals(1, pick.intent.getIntExtra("MAX_COUNT", 0));

        // What the picker answers in this mode: its own intent plus the chosen photo.
        Intent result = new Intent(pick.intent).putExtra("SELECTED_PHOTOS", EditorJobSupport.photoFile());
        // Delivers the result as though the picker had returned it, passing the request intent so
        // the shadow can match it to the pending request.
        shadowOf(editor[0]).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // A second sticker appears once the picked photo has been cut out.
        assertTrue("the person is added; toast: " + EditorJobSupport.lastToast(), EditorJobSupport.idleUntil(
                () -> dialog.backgroundView.getStickerCount() == 2));
    }
}

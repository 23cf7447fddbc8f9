package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.DialogFragment;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.DecodingMediaStoreShadow;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Artistic effects from the editor's tool rows. Colour mask and eraser render through
 * GPUImage (OpenGL) and motion shadow needs real canvas clipping, so they can't run here. The
 * creative tools (drip, art, pixlab, wings, spiral, mosaic, effects) run on the test server's
 * catalogues with the 400x400 subject photo: each hands back the picture it captures from the
 * view that holds its layers (BitmapWorker.captureBitmap) or that its mosaic view builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtisticEffectsTest {

    /** Image loads still running for a closed editor must not reach the next test's screens. */
    @After
    public void stopImageLoads() {
        com.bumptech.glide.Glide.tearDown();
    }

    /** Blur row, apply: the edited picture at the photo's size replaces the photo. */
    @Test
    public void blurApplyGivesThePictureBackAtThePhotoSize() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 5);
        BlurDialogFragment blur = EditorTools.shown(editor, BlurDialogFragment.class);
        assertNotNull("the blur screen opens", blur);
        assertNotEquals("the blurred layer is blurred across the edge", EditorTools.RED, blur.blurredBitmap.getPixel(31, 24));
        Thread.sleep(450);
        blur.requireView().findViewById(R.id.apply_button).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame(before, after);
        assertEquals(64, after.getWidth());
        assertEquals(48, after.getHeight());
    }

    /** Colour-splash row, apply: the splash picture at the photo's size replaces the photo. */
    @Test
    public void splashApplyGivesThePictureBackAtThePhotoSize() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorTools.tapTool(editor, 8);
        SplashEditDialog splash = EditorTools.shown(editor, SplashEditDialog.class);
        assertNotNull("the colour-splash screen opens", splash);
        Thread.sleep(450);
        splash.requireView().findViewById(R.id.Back).performClick();
        EditorTools.runUntil(() -> editor.photoEditor.getCurrentBitmap() != before);
        Bitmap after = editor.photoEditor.getCurrentBitmap();
        assertNotSame(before, after);
        assertEquals(64, after.getWidth());
        assertEquals(48, after.getHeight());
    }

    /** Opening the colour-splash screen leaves the brush as it was: 40 px, fully opaque, and so does its preview. */
    @Test
    public void splashOpensWithTheBrushItHad() throws Exception {
        EditorPhotoActivity editor = EditorTools.openEditor();
        EditorTools.tapTool(editor, 8);
        SplashEditDialog splash = EditorTools.shown(editor, SplashEditDialog.class);
        assertEquals(40f, splash.splashView.brushSize, 0.01f);
        assertEquals(255, splash.splashView.brushAlpha);
        splash.alphaSeekBar.setProgress(120);
        assertEquals(splash.splashView.brushAlpha, ((android.graphics.Paint) SplashEditDialog.brushView.brush.paint).getAlpha());
    }

    /** Each effect row opens its screen on the photo, and the screen stays up (no layout or setup fault closes it). */
    @Test
    public void effectRowsOpenTheirScreens() throws Exception {
        Object[][] rows = {
                {22, DripBackgroundDialog.class}, {23, WingsDialogFragment.class}, {24, WingsDialogFragment.class},
                {25, ArtDialogFragment.class}, {26, TemplateDialogFragment.class}, {3, MosaicDialogFragment.class},
                {8, SplashEditDialog.class},
        };
        for (Object[] row : rows) {
            EditorPhotoActivity editor = EditorTools.openEditor();
            EditorTools.tapTool(editor, (Integer) row[0]);
            @SuppressWarnings("unchecked")
            DialogFragment screen = EditorTools.shown(editor, (Class<? extends DialogFragment>) row[1]);
            assertNotNull("tool " + row[0] + " opens " + row[1], screen);
            assertTrue("tool " + row[0] + " stays open", screen.isAdded() && screen.getDialog().isShowing());
        }
    }

    /** Drip row on two backgrounds of the catalogue: the drip picture over the cut-out goes back, at the photo's aspect. */
    @Test
    @Config(shadows = DecodingMediaStoreShadow.class)
    public void dripSavesTheDripPictureOnTwoBackgrounds() throws Exception {
        EditorPhotoActivity editor = openOnServer(600, 400);
        EditorTools.tapTool(editor, 22);
        DripBackgroundDialog drip = EditorTools.shown(editor, DripBackgroundDialog.class);
        assertTrue("the subject is cut out; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> drip.sideDripView.getDrawable() != null && drip.itemAdapter != null));
        EditorJobSupport.tap(drip.confirmButton);
        assertEquals(View.VISIBLE, drip.bottomBar.getVisibility());
        for (int background : new int[] {1, 3}) {
            pickAndWaitForItsPicture(drip.folderRecycler, background, () -> drip.itemAdapter.selectedPosition, drip.thumbDripView);
        }
        assertCaptured(editor, drip, drip.dripFrame, R.id.runTaskButton, drip.sideDripView, drip.mainDripView, drip.thumbDripView);
        assertPhotoAspect(editor.photoEditor.getCurrentBitmap());
    }

    /**
     * Art row on two art styles: the photo's cut-out is shown at once (the tool segments the picture
     * it was opened on) and the art picture over it goes back, at the photo's aspect.
     */
    @Test
    @Config(shadows = DecodingMediaStoreShadow.class)
    public void artShowsTheCutOutAndSavesTheArtPictureOnTwoStyles() throws Exception {
        EditorPhotoActivity editor = openOnServer(600, 400);
        ArtDialogFragment.editedBitmap = null;
        EditorTools.tapTool(editor, 25);
        ArtDialogFragment art = EditorTools.shown(editor, ArtDialogFragment.class);
        assertTrue("the photo opened on is cut out; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> art.resultBitmap != null));
        assertSame(art.resultBitmap, ((android.graphics.drawable.BitmapDrawable) art.maskDrip.getDrawable()).getBitmap());
        for (int style : new int[] {1, 2}) {
            Thread.sleep(410);
            EditorJobSupport.clickItem(art.frameList, style);
            assertEquals(style, art.frameAdapter.selectedPosition);
            assertNotNull("art style " + style + " is behind the subject", art.backBitmap);
        }
        assertCaptured(editor, art, art.dripLayout, R.id.runTaskButton, art.maskDrip, art.frontDrip, art.backDrip);
        assertPhotoAspect(editor.photoEditor.getCurrentBitmap());
    }

    /**
     * Pixlab row on two templates of the catalogue, a colour and a third template: the template, tinted
     * with the colour, shows around the photo (not hidden under it) in the picture that goes back, at
     * the photo's aspect.
     */
    @Test
    @Config(shadows = DecodingMediaStoreShadow.class)
    public void pixlabSavesTheTemplatePictureOnTwoTemplates() throws Exception {
        EditorPhotoActivity editor = openOnServer(600, 400);
        EditorTools.tapTool(editor, 26);
        TemplateDialogFragment pixlab = EditorTools.shown(editor, TemplateDialogFragment.class);
        assertTrue("the templates are listed; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> pixlab.templateAdapter != null && pixlab.tertiaryDrip.getDrawable() != null));
        for (int template : new int[] {1, 2}) {
            pickAndWaitForItsPicture(pixlab.templateList, template, () -> pixlab.templateAdapter.selectedPosition, pixlab.secondaryDrip);
        }
        EditorJobSupport.clickItem(pixlab.requireView().findViewById(R.id.drip_color_list), 4);
        assertNotNull("the colour tints the template", pixlab.secondaryDrip.getColorFilter());
        // A template picked after the colour is another shape on a transparent ground (so the
        // coloured ground shows around it), and its thumbnail is its picture.
        pickAndWaitForItsPicture(pixlab.templateList, 0, () -> pixlab.templateAdapter.selectedPosition, pixlab.secondaryDrip);
        Bitmap shape = served(((app.model.TemplateItem) pixlab.items.get(0)).imageUrl);
        assertEquals("the template's ground is transparent", 0, android.graphics.Color.alpha(shape.getPixel(0, 0)));
        assertFalse("it has another shape than the last template",
                shape.extractAlpha().sameAs(served(((app.model.TemplateItem) pixlab.items.get(2)).imageUrl).extractAlpha()));
        assertTrue("its thumbnail is its picture", shape.sameAs(served(((app.model.TemplateItem) pixlab.items.get(0)).thumbUrl)));
        Rect photo = new Rect();
        Rect template = new Rect();
        pixlab.tertiaryDrip.getHitRect(photo);
        pixlab.dripLayout.getHitRect(template);
        assertFalse("the template shows around the photo " + photo + " in " + template, photo.contains(template));
        assertCaptured(editor, pixlab, pixlab.contentLayout, R.id.imageButton22, pixlab.tertiaryDrip, pixlab.secondaryDrip, pixlab.primaryDrip);
        assertPhotoAspect(editor.photoEditor.getCurrentBitmap());
    }

    /** Wings row (22 is wings, 23 spiral) on two items each: the art around the cut-out goes back. */
    @Test
    @Config(shadows = DecodingMediaStoreShadow.class)
    public void wingsAndSpiralSaveTheArtAroundTheSubjectOnTwoItems() throws Exception {
        for (int row : new int[] {23, 24}) {
            EditorPhotoActivity editor = openOnServer();
            EditorTools.tapTool(editor, row);
            WingsDialogFragment wings = EditorTools.shown(editor, WingsDialogFragment.class);
            assertTrue("the subject is cut out and the art listed; toast: " + EditorJobSupport.lastToast(),
                    EditorJobSupport.idleUntil(() -> wings.resultBitmap != null && wings.photoAdapter != null));
            for (int item : new int[] {0, 1}) {
                Thread.sleep(410);
                EditorJobSupport.clickItem(wings.folderList, item);
                assertTrue("item " + item + " of row " + row + " is loaded; toast: " + EditorJobSupport.lastToast(),
                        EditorJobSupport.idleUntil(() -> wings.photoAdapter.selectedPosition == item
                                && wings.beforeView.getVisibility() == View.VISIBLE));
            }
            assertEquals("the picture is the photo fitted to the screen", wings.sourceBitmap.getWidth(), wings.controlsLayout.getWidth());
            assertCaptured(editor, wings, wings.controlsLayout, R.id.toolbarClickListener2Button_2,
                    wings.toolView, wings.beforeView, wings.resultView, wings.afterView);
        }
    }

    /** Mosaic row: a pattern row of each catalogue group can be picked and painted with. */
    @Test
    @Config(shadows = DecodingMediaStoreShadow.class)
    public void mosaicPatternsOfTwoGroupsCanBePickedAndTheMosaicGoesBack() throws Exception {
        EditorPhotoActivity editor = openOnServer();
        EditorTools.tapTool(editor, 3);
        MosaicDialogFragment mosaic = EditorTools.shown(editor, MosaicDialogFragment.class);
        androidx.recyclerview.widget.RecyclerView categories = mosaic.getView().findViewById(R.id.categoryList);
        androidx.recyclerview.widget.RecyclerView pages = mosaic.getView().findViewById(R.id.filterRecycler);
        assertTrue("the pattern groups are listed; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> mosaic.patternAdapters.size() == 2 && mosaic.previewBitmap != null));
        for (int group : new int[] {0, 1}) {
            Thread.sleep(410);
            EditorJobSupport.clickItem(categories, 2 + group);
            assertEquals(View.VISIBLE, mosaic.bottomToolbar.getVisibility());
            assertSame(mosaic.patternAdapters.get(group), pages.getAdapter());
            EditorJobSupport.clickItem(pages, 1);
            assertTrue("pattern 1 of group " + group + " is the brush", EditorJobSupport.idleUntil(
                    () -> mosaic.mosaicView.mosaicItem != null && mosaic.mosaicView.mosaicItem.bitmap != null
                            && ((patterns.BitmapAdapter) pages.getAdapter()).selectedPosition == 1));
        }
        Bitmap photo = mosaic.originalBitmap;
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(mosaic.getView().findViewById(R.id.toolbarClickListener2Button_2));
        assertTrue("apply hands the mosaic back", EditorJobSupport.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != before));
        assertEquals(photo.getWidth(), editor.photoEditor.getCurrentBitmap().getWidth());
        assertEquals(photo.getHeight(), editor.photoEditor.getCurrentBitmap().getHeight());
    }

    /**
     * Effects row: apply captures the picture at the photo's aspect with the photo view in it. An
     * effect itself is drawn by OpenGL (GPUImage), which can't run here, so none is picked.
     */
    @Test
    @Config(shadows = DecodingMediaStoreShadow.class)
    public void effectsApplyCapturesThePhotoViewAtThePhotoAspect() throws Exception {
        EditorPhotoActivity editor = openOnServer();
        EditorTools.tapTool(editor, 13);
        EffectSelectorFragment effect = EditorTools.shown(editor, EffectSelectorFragment.class);
        assertTrue("the effects are listed; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> effect.effectAdapter != null && effect.photoView.bitmapOrigin != null));
        assertEquals("the canvas has the photo's aspect", effect.toolsLayout.getWidth(), effect.toolsLayout.getHeight());
        assertCaptured(editor, effect, effect.toolsLayout, R.id.toolbarClickListener2Button_2, effect.photoView);
    }

    /** The editor on the 400x400 subject photo, the catalogue server on, as the picker opens it. */
    private static EditorPhotoActivity openOnServer() throws Exception {
        return openOnServer(400, 400);
    }

    /** The same on a subject photo of that size. */
    private static EditorPhotoActivity openOnServer(int width, int height) throws Exception {
        EditorJobSupport.startResourceServer();
        // The effects tool needs OpenGL ES 2, which every phone reports (see EditorTools.openEditor).
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Application.ActivityLifecycleCallbacks reportGles2 = new EditorTools.EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
            }
        };
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(reportGles2);
        EditorPhotoActivity editor = EditorJobSupport.openEditor("GO_EDIT", null, width, height);
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(reportGles2);
        assertTrue(EditorJobSupport.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != null));
        return editor;
    }

    /**
     * The tool's layers lie in the view it captures, and its save button hands back a picture of
     * that view's size (a view without a size makes the capture throw and nothing comes back).
     */
    private static void assertCaptured(EditorPhotoActivity editor, DialogFragment tool, View captured, int save, View... layers)
            throws Exception {
        for (View layer : layers) {
            assertTrue("layer " + layer.getResources().getResourceEntryName(layer.getId()) + " is in the picture",
                    inside(layer, captured) && layer.getWidth() > 0 && layer.getHeight() > 0);
        }
        int width = captured.getWidth();
        int height = captured.getHeight();
        assertTrue("the picture has a size", width > 0 && height > 0);
        Bitmap before = editor.photoEditor.getCurrentBitmap();
        EditorJobSupport.tap(tool.requireView().findViewById(save));
        assertTrue("save hands the picture back; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> editor.photoEditor.getCurrentBitmap() != before));
        assertEquals(width, editor.photoEditor.getCurrentBitmap().getWidth());
        assertEquals(height, editor.photoEditor.getCurrentBitmap().getHeight());
    }

    /** The picture has the 600x400 photo's aspect: no empty bands beside the photo. */
    /** Taps entry position of list and waits until the adapter has selected it and picture shows its new drawable. */
    private static void pickAndWaitForItsPicture(androidx.recyclerview.widget.RecyclerView list, int position,
            java.util.function.IntSupplier selected, android.widget.ImageView picture) throws Exception {
        Thread.sleep(410);
        Object shown = picture.getDrawable();
        EditorJobSupport.clickItem(list, position);
        assertTrue("entry " + position + " is loaded; toast: " + EditorJobSupport.lastToast(),
                EditorJobSupport.idleUntil(() -> selected.getAsInt() == position
                        && picture.getDrawable() != null && picture.getDrawable() != shown));
    }

    /** The picture the test server serves at url. */
    private static Bitmap served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return android.graphics.BitmapFactory.decodeStream(in);
        }
    }

    private static void assertPhotoAspect(Bitmap picture) {
        assertEquals("the picture has the photo's aspect", picture.getWidth() / 1.5, picture.getHeight(), 1.0);
    }

    private static boolean inside(View layer, View captured) {
        for (ViewParent parent = layer.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == captured) {
                return true;
            }
        }
        return false;
    }
}

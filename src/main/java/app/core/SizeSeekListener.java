package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privotra.libs.resource.models.DataResponse;
import com.privotra.libs.resource.models.GetDataListener;
import com.privotra.libs.resource.models.ResourceModel;
import com.privotra.libs.resource.models.collage.DataCollage;
import com.privotra.libs.resource.models.collage.GetDataCollageListener;
import com.privotra.libs.resource.models.collage.LayerObject;
import com.privotra.libs.resource.models.collage.ListDataCollage;
import com.privotra.libs.resource.models.collage.PhotoCollageResponse;
import com.privotra.libs.resource.models.drip.DripResponse;
import com.privotra.libs.resource.models.drip.GetDripListener;
import com.privotra.libs.resource.models.effect.EffectDataResponse;
import com.privotra.libs.resource.models.effect.GetFilterListener;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;
import com.privotra.photoeditor.remover.screen.PreviewActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.editor.BackgroundEditorDialog;
import app.editor.DripBackgroundDialog;
import app.editor.OverlayEffectDialog;
import app.editor.ResourceDialogFragment;
import app.style.ShadowStyles;
import app.editor.StickerDialogFragment;
import app.editor.TextFragmentCallback;
import app.editor.list.PositionListener;
import app.drawing.TextSticker;
import app.frame.DrawFrameListener;
import app.imageload.LoadCallback;
import app.photoeditor.callbacks.CollageStickerListener;
import app.photoeditor.callbacks.EditorStateListener;
import app.picker.dialog.ConfirmDialog;
import app.picker.dialog.DialogCallback;
import app.sticker.Sticker;
import sticker.StickerView;

/**
 * Listeners and callbacks of many screens merged into one class; id picks the role and owner is
 * the screen or dialog it works for.
 * <ul>
 * <li>10: the art tool's colour list state (its view holder reads owner).</li>
 * <li>12: the body editor's enlarge slider: the area in the crop frame grows or shrinks
 * about its centre.</li>
 * <li>16: the brush preview's size bar: the preview shows the brush size.</li>
 * <li>11: the background editor's "add person" photo load: the loaded photo is segmented.</li>
 * <li>13: the drip catalogue download, cached under "key_Drip".</li>
 * <li>14: the overlay effect catalogue download, cached under "key_Overlay".</li>
 * <li>17: the mirror tool's second list: a tap sets that mirror mode without a sticker preview, as
 * the list's tab does with its selected position.</li>
 * <li>15: the magic frame tool's link from its frame view (the view reads owner).</li>
 * <li>18: the sky catalogue download, cached under "key_Sky".</li>
 * <li>20, 21: the text editor opened on a text sticker of the collage (20) or of the photo
 * editor (21): the confirmed text replaces the sticker in place, an emptied text removes it.</li>
 * <li>22: the preview screen's rating dialog: confirming opens the store page once.</li>
 * <li>24: the template screen's bundled background, loaded with each template: it becomes the
 * background of the collage built next.</li>
 * <li>25: the collage template catalogue download, cached under "key_Template_Collage".</li>
 * </ul>
 */
public final class SizeSeekListener implements LoadCallback, GetDripListener, GetFilterListener, GetDataListener,
        GetDataCollageListener, PositionListener, DialogCallback, TextFragmentCallback,
        DrawFrameListener, ui.BitmapListener, app.animation.AnimationCallback,
        com.privotra.views.indicatorseekbar.OnSeekChangeListener {

    public final Object owner;
    public final int id;

    /** 12: the image as it was when the enlarged area was taken. */
    private Bitmap untouched;

    public SizeSeekListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    // 11: loading the picked photo.

    @Override
    public void onLoadStarted() {
        ((BackgroundEditorDialog) this.owner).setLoading(true);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Segmentation takes over the loading state from here.
        ((BackgroundEditorDialog) this.owner).segmentImage(bitmap);
    }

    @Override
    public void onLoadDone() {
    }

    /** 24: the template background has loaded. */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        com.privotra.photoeditor.remover.screen.TemplateActivity activity = (com.privotra.photoeditor.remover.screen.TemplateActivity) this.owner;
        activity.backgroundBitmap = bitmap;
        // The masks and frames may all arrive first: a collage already built without its
        // background has no cells, so it is built again now that the background is here.
        if (activity.collageView != null && activity.collageView.baseBitmap == null) {
            activity.collageView = null;
            com.privotra.photoeditor.remover.screen.TemplateActivity.onTemplateBitmapLoaded(activity, null);
        }
    }

    @Override
    public void onLoadFailed() {
        // 24: without the bundled background the collage is drawn on its plain background.
        if (this.id == 24) {
            return;
        }
        BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.owner;
        dialog.setLoading(false);
        Toast.makeText(dialog.activity, R.string.frame_add_error, Toast.LENGTH_SHORT).show();
    }

    // 13, 14, 18, 25: catalogue downloads.

    @Override
    public void onError(String message) {
        switch (this.id) {
            case 13: {
                DripBackgroundDialog dialog = (DripBackgroundDialog) this.owner;
                dialog.showLoadingState(false);
                Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            case 14: {
                OverlayEffectDialog dialog = (OverlayEffectDialog) this.owner;
                dialog.showLoading(false);
                Toast.makeText(dialog.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            case 18:
                ((ResourceDialogFragment) this.owner).showErrorAndDismiss();
                return;
            default: {
                TemplateFrameArtAllActivity activity = (TemplateFrameArtAllActivity) this.owner;
                Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(DripResponse response) {
        DripBackgroundDialog dialog = (DripBackgroundDialog) this.owner;
        dialog.showLoadingState(false);
        if (response == null) {
            return;
        }
        dialog.preferences.saveString("key_Drip", new Gson().toJson(response, DripResponse.class));
        dialog.applyDripResponse(response);
    }

    @Override
    public void onSuccess(EffectDataResponse response) {
        OverlayEffectDialog dialog = (OverlayEffectDialog) this.owner;
        dialog.showLoading(false);
        if (response == null) {
            return;
        }
        dialog.resourcePrefs.saveString("key_Overlay", new Gson().toJson(response, EffectDataResponse.class));
        dialog.populateFolders(response);
    }

    @Override
    public void onSuccess(DataResponse response) {
        ResourceDialogFragment fragment = (ResourceDialogFragment) this.owner;
        if (response == null) {
            fragment.showErrorAndDismiss();
            return;
        }
        ArrayList<ResourceModel> items = ResourceModel.listConvertResource(response);
        Type type = TypeToken.getParameterized(List.class, ResourceModel.class).getType();
        fragment.preferences.saveString("key_Sky", new Gson().toJson(items, type));
        fragment.populateItems(items);
    }

    /**
     * Each collage category becomes a template category; each collage of it a template whose
     * thumbnail, layer masks and preview come from its folder under the response's root. The
     * template editor reads them as a frame template's files: each layer's mask is a picture of the
     * whole template, opaque in that layer's slot, from which the editor measures the slot (the
     * layer's point repeats that box), and the preview is the template's art, drawn over the photos
     * and transparent in the slots.
     */
    @Override
    public void onSuccess(PhotoCollageResponse response) {
        TemplateFrameArtAllActivity activity = (TemplateFrameArtAllActivity) this.owner;
        if (response == null || response.getListDatumCollages() == null) {
            return;
        }
        ArrayList<FrameArtCateTemplateItem> categories = new ArrayList<>();
        for (ListDataCollage category : response.getListDatumCollages()) {
            // Like the other catalogues (but not template_frame.json), rootFolder comes without its "/".
            String categoryUrl = response.getLinkStart() + response.getRootFolder() + "/" + category.getFolderName() + "/";
            ArrayList<FrameTemplateItem> templates = new ArrayList<>();
            if (category.getData() != null) {
                for (DataCollage collage : category.getData()) {
                    String folderUrl = categoryUrl + collage.getFolderName() + "/";
                    ArrayList<String> masks = new ArrayList<>();
                    if (collage.getListLayer() != null) {
                        for (LayerObject layer : collage.getListLayer()) {
                            masks.add(folderUrl + layer.getImageMask());
                        }
                    }
                    ArrayList<String> frames = new ArrayList<>();
                    frames.add(folderUrl + collage.getPreviewImage());
                    templates.add(new FrameTemplateItem(folderUrl + collage.getThumbnailImage(), masks, frames));
                }
            }
            categories.add(new FrameArtCateTemplateItem(category.getFolderName(), category.getNameVi(), category.getNameEn(), templates));
        }
        if (categories.isEmpty()) {
            return;
        }
        Type type = TypeToken.getParameterized(List.class, FrameArtCateTemplateItem.class).getType();
        activity.preferenceStore.saveString("key_Template_Collage", new Gson().toJson(categories, type));
        activity.populateFrames(categories);
    }

    // 17: the second list of the mirror tool.

    @Override
    public void onPositionClicked(int itemIndex) {
        StickerDialogFragment dialog = (StickerDialogFragment) this.owner;
        dialog.stickerView.drawPreview = false;
        dialog.stickerView.setCurrentMode(itemIndex);
        dialog.stickerView.relayout(dialog.offsetX, dialog.offsetY, true);
    }

    // 22: the rating dialog.

    @Override
    public void bindDialog(ConfirmDialog dialog) {
        // "Later" closes the dialog, as Settings' rating dialog does.
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        PreviewActivity activity = (PreviewActivity) this.owner;
        SharedPreferences.Editor editor = activity.getSharedPreferences("APP_EDITOR", 0).edit();
        editor.putBoolean("is_rated_2", true);
        editor.apply();
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    // 20, 21: editing a text sticker.

    @Override
    public void onTextConfirmed(ShadowStyles style) {
        StickerView view = textStickerView();
        Sticker edited = view.getLastHandlingSticker();
        if (!(edited instanceof TextSticker)) {
            return;
        }
        // The new text takes the old sticker's place, position and flips.
        view.setHandlingSticker(edited);
        view.replace(new TextSticker(view.getContext().getApplicationContext(), style));
    }

    @Override
    public void onTextCleared() {
        StickerView view = textStickerView();
        Sticker edited = view.getLastHandlingSticker();
        if (edited instanceof TextSticker) {
            view.removeSticker(edited);
        }
    }

    private StickerView textStickerView() {
        if (this.id == 20) {
            return ((CollageStickerListener) this.owner).activity.iconMenu;
        }
        return ((EditorStateListener) this.owner).activity.photoEditor.stickerView;
    }

    // 12: the body editor's enlarge slider (mode 37), -50 to 50.

    @Override
    public void onStart() {
        app.editor.BodyEditFragment fragment = (app.editor.BodyEditFragment) this.owner;
        fragment.ivTop.setOnTouchListener(null);
        fragment.ivBottom.setOnTouchListener(null);
        fragment.ivLeftHandle.setOnTouchListener(null);
        fragment.ivRightHandle.setOnTouchListener(null);
        fragment.ivBottomCorner.setOnTouchListener(null);
        if (fragment.hasPendingBitmap) {
            return;
        }
        // The crop frame in view coordinates is mapped to the bitmap: translation and padding
        // removed, then divided by the image scale.
        fragment.scaleImage.getImageMatrix().getValues(fragment.matrixValues);
        float scaleX = fragment.matrixValues[android.graphics.Matrix.MSCALE_X];
        float scaleY = fragment.matrixValues[android.graphics.Matrix.MSCALE_Y];
        float left = fragment.clCropRect.getTranslationX() - fragment.matrixValues[android.graphics.Matrix.MTRANS_X] - fragment.scaleImage.getPaddingLeft();
        float top = fragment.clCropRect.getTranslationY() - fragment.matrixValues[android.graphics.Matrix.MTRANS_Y] - fragment.scaleImage.getPaddingTop();
        int x0 = Math.max(0, (int) (left / scaleX));
        int y0 = Math.max(0, (int) (top / scaleY));
        int x1 = Math.min(fragment.bitmap.getWidth(), (int) ((left + fragment.clCropRect.getWidth()) / scaleX));
        int y1 = Math.min(fragment.bitmap.getHeight(), (int) ((top + fragment.clCropRect.getHeight()) / scaleY));
        if (x1 - x0 < 1 || y1 - y0 < 1) {
            return;
        }
        fragment.hasPendingBitmap = true;
        fragment.mainWidth = x0;
        fragment.mainHeight = y0;
        fragment.bitmap3 = Bitmap.createBitmap(fragment.bitmap, x0, y0, x1 - x0, y1 - y0);
        this.untouched = Bitmap.createBitmap(fragment.bitmap);
    }

    @Override
    public void onUpdate(long progress) {
        app.editor.BodyEditFragment fragment = (app.editor.BodyEditFragment) this.owner;
        if (!fragment.hasPendingBitmap || fragment.bitmap3 == null || fragment.bitmap3.isRecycled()) {
            return;
        }
        // 50 doubles the area, -50 halves it; the untouched image is put back first.
        float scale = progress >= 0 ? 1f + progress / 50f : 1f / (1f - progress / 50f);
        int w = fragment.bitmap3.getWidth();
        int h = fragment.bitmap3.getHeight();
        if (this.untouched != null && !this.untouched.isRecycled()) {
            android.graphics.Paint restore = new android.graphics.Paint();
            restore.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC));
            fragment.canvas.drawBitmap(this.untouched, 0, 0, restore);
        } else {
            fragment.canvas.drawBitmap(fragment.bitmap3, fragment.mainWidth, fragment.mainHeight, null);
        }
        float cx = fragment.mainWidth + w / 2f;
        float cy = fragment.mainHeight + h / 2f;
        android.graphics.RectF dst = new android.graphics.RectF(cx - w * scale / 2f, cy - h * scale / 2f,
                cx + w * scale / 2f, cy + h * scale / 2f);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        fragment.canvas.drawBitmap(fragment.bitmap3, null, dst, paint);
        fragment.scaleImage.invalidate();
    }

    @Override
    public void onEnd() {
        app.editor.BodyEditFragment fragment = (app.editor.BodyEditFragment) this.owner;
        fragment.ivTop.setOnTouchListener(fragment);
        fragment.ivBottom.setOnTouchListener(fragment);
        fragment.ivLeftHandle.setOnTouchListener(fragment);
        fragment.ivRightHandle.setOnTouchListener(fragment);
        fragment.ivBottomCorner.setOnTouchListener(fragment);
        if (!fragment.hasPendingBitmap) {
            fragment.seekBar.setProgress(0.0d);
        }
    }

    // 16: the brush preview's size bar (0 to 100): a new size discards the last result and the
    // preview is shown at that size, from half to full.

    @Override
    public void onSeeking(com.privotra.views.indicatorseekbar.SeekParams seekParams) {
        app.editor.PreviewDialogFragment dialog = (app.editor.PreviewDialogFragment) this.owner;
        dialog.resultBitmap = null;
        float scale = 0.5f + Math.max(0, Math.min(100, seekParams.progress)) / 200f;
        dialog.previewView.setScaleX(scale);
        dialog.previewView.setScaleY(scale);
    }

    @Override
    public void onStartTrackingTouch(com.privotra.views.indicatorseekbar.IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(com.privotra.views.indicatorseekbar.IndicatorSeekBar seekBar) {
    }
}

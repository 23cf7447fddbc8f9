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
 * <li>11: the background editor's "add person" photo load: the loaded photo is segmented.</li>
 * <li>13: the drip catalogue download, cached under "key_Drip".</li>
 * <li>14: the overlay effect catalogue download, cached under "key_Overlay".</li>
 * <li>17: the mirror tool's second sticker list (its entries follow the first list's twenty).</li>
 * <li>15: the magic frame tool's link from its frame view (the view reads owner).</li>
 * <li>18: the sky catalogue download, cached under "key_Sky".</li>
 * <li>20, 21: the text editor opened on a text sticker of the collage (20) or of the photo
 * editor (21): the confirmed text replaces the sticker in place, an emptied text removes it.</li>
 * <li>22: the preview screen's rating dialog: confirming opens the store page once.</li>
 * <li>25: the collage template catalogue download, cached under "key_Template_Collage".</li>
 * </ul>
 */
public final class SizeSeekListener implements LoadCallback, GetDripListener, GetFilterListener, GetDataListener,
        GetDataCollageListener, PositionListener, DialogCallback, TextFragmentCallback,
        DrawFrameListener {

    /** Entries of the mirror tool's first sticker list, ahead of the second list's entries. */
    private static final int FIRST_STICKER_LIST_SIZE = 20;

    public final Object owner;
    public final int id;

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

    @Override
    public void onLoadFailed() {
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
     * thumbnail, layer masks and preview come from its folder under the response's root.
     */
    @Override
    public void onSuccess(PhotoCollageResponse response) {
        TemplateFrameArtAllActivity activity = (TemplateFrameArtAllActivity) this.owner;
        if (response == null || response.getListDatumCollages() == null) {
            return;
        }
        ArrayList<FrameArtCateTemplateItem> categories = new ArrayList<>();
        for (ListDataCollage category : response.getListDatumCollages()) {
            String categoryUrl = response.getLinkStart() + response.getRootFolder() + category.getFolderName() + "/";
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

    // 17: the second sticker list.

    @Override
    public void onPositionClicked(int itemIndex) {
        ((StickerDialogFragment) this.owner).selectSticker(itemIndex + FIRST_STICKER_LIST_SIZE);
    }

    // 22: the rating dialog.

    @Override
    public void bindDialog(ConfirmDialog dialog) {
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
}

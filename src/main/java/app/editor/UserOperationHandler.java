/*
 * Callback run when an ad closes; it switches on an integer kind to finish the action the ad
 * interrupted. Most kinds hand the processed Bitmap in payload to a result callback held by an
 * editor dialog, reached either directly as owner or as target3 of a BitmapWorker, clearing the
 * dialog's loading indicator and dismissing it. Other kinds open PreviewActivity with a saved
 * path, launch the photo picker, return picked photos as JSON, or dismiss a dialog and finish an
 * activity. owner and payload must have the types each kind casts to, or a ClassCastException is
 * thrown.
 */
package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;
import com.privotra.photoeditor.remover.screen.PreviewActivity;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ImageProcessTask;
import app.core.EventDispatcher2;
import app.picker.PickerController;
import app.keys.ExtraKeys;
import app.helper.EditorHelper;
import app.helper.EditorHelper;
import app.mode.MainActivityMode;
import u6.PhotoItem;
import app.util.BitmapScaler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the follow-up action selected by kind once the ad is closed.
 */
public final class UserOperationHandler implements OnUserOperationCallBack {

    /**
     * Cast per kind: a dialog, a BitmapWorker, a task, an activity or an EventDispatcher2.
     */
    public final Object owner;
    /**
     * Cast per kind: usually the result Bitmap, but a Dialog, a wrapped callback, a path string, a
     * MainActivityMode or a photo list in some kinds.
     */
    public final Object payload;
    public final int kind;

    /**
     * General constructor. The caller picks kind and must supply an owner and a payload of the
     * types that branch casts to; ModeClickListener passes a FilterDialog and its filtered bitmap
     * with kind 0.
     */
    public UserOperationHandler(Object target, int kind, Object value) {
        this.kind = kind;
        this.owner = target;
        this.payload = value;
    }

    /**
     * Fixed to kind 21, so onCloseAds dismisses the given dialog and then finishes the activity.
     */
    public UserOperationHandler(Dialog dialog, BaseActivity activity) {
        this.kind = 21;
        this.payload = dialog;
        this.owner = activity;
    }

    /**
     * Runs exactly one branch per call, and all casts happen here, so a mismatched owner or
     * payload fails only when the ad closes, not when the handler is built.
     */
    @Override
    public final void onCloseAds() {
        switch (kind) {
            // Owner is the FilterDialog itself; the presenter receives the bitmap before the
            // dialog is dismissed, and a null presenter just skips delivery.
            case 0 -> {
                FilterDialog d = (FilterDialog) owner;
                EditorHelper ch = d.presenter;
                if (ch != null) ch.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // Unlike most branches, the dialog is dismissed before its helper receives the bitmap.
            case 1 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((ArtDialogFragment) w.target3).setLoadingState(false);
                ArtDialogFragment d = (ArtDialogFragment) w.target3;
                d.dismissDialog();
                EditorHelper ah = d.adHelper;
                if (ah != null) ah.accept((Bitmap) payload);
            }
            case 2 -> {
                // Forwards to the wrapped callback
                OnUserOperationCallBack inner = (OnUserOperationCallBack) payload;
                inner.onCloseAds();
            }
            // Typical BitmapWorker branch: target3 holds the dialog; loading is cleared, the
            // bitmap goes to the dialog's callback if one is set, then the dialog is dismissed.
            // Kinds 5 to 10, 14, 15, 18 and 19 follow the same order with other dialogs and
            // fields.
            case 3 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((BackgroundEditorDialog) w.target3).setLoading(false);
                BackgroundEditorDialog d = (BackgroundEditorDialog) w.target3;
                EditorHelper sc = d.bitmapCallback;
                if (sc != null) sc.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // Delivers through a BitmapCallback instead of an EditorHelper and leaves the loading
            // state as it is.
            case 4 -> {
                BitmapWorker wc = (BitmapWorker) owner;
                BitmapCallback cl = ((CropDialogFragment) wc.target3).listener;
                if (cl != null) cl.onBitmapReady((Bitmap) payload);
                ((CropDialogFragment) wc.target3).dismissDialog();
            }
            case 5 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((DripBackgroundDialog) w.target3).showLoadingState(false);
                DripBackgroundDialog d = (DripBackgroundDialog) w.target3;
                EditorHelper ch = d.presenter;
                if (ch != null) ch.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 6 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((EffectSelectorFragment) w.target3).setLoading(false);
                EffectSelectorFragment d = (EffectSelectorFragment) w.target3;
                EditorHelper mh = d.progressHandler;
                if (mh != null) mh.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 7 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((OverlayEffectDialog) w.target3).showLoading(false);
                OverlayEffectDialog d = (OverlayEffectDialog) w.target3;
                EditorHelper ch = d.callback;
                if (ch != null) ch.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 8 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((FrameDialogFragment) w.target3).setLoadingState(false);
                FrameDialogFragment d = (FrameDialogFragment) w.target3;
                EditorHelper ah = d.analysisTask;
                if (ah != null) ah.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 9 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((FrameMagicFragment) w.target3).setLoading(false);
                FrameMagicFragment d = (FrameMagicFragment) w.target3;
                EditorHelper ta = d.analysisTask;
                if (ta != null) ta.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 10 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((FrameMagicDialogFragment) w.target3).setLoading(false);
                FrameMagicDialogFragment d = (FrameMagicDialogFragment) w.target3;
                EditorHelper ts = d.dismissListener;
                if (ts != null) ts.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // Owner is the dialog itself rather than a BitmapWorker, and no loading state is
            // cleared before delivery.
            case 11 -> {
                AnimatedEffectDialogFragment d = (AnimatedEffectDialogFragment) owner;
                EditorHelper ol = d.overlay;
                if (ol != null) ol.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // Calls notifyResult(false) where other branches call a loading setter; the bitmap
            // still reaches the touch helper before dismissal, as in kind 20.
            case 12 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((ColorMaskDialogFragment) w.target3).notifyResult(false);
                ColorMaskDialogFragment d = (ColorMaskDialogFragment) w.target3;
                EditorHelper th = d.touchHelper;
                if (th != null) th.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // The host must be an EditorPhotoActivity or the cast throws; it gets the bitmap as
            // its new image source, edit mode 1 and a refresh. The dialog is dismissed even when
            // no host is set.
            case 13 -> {
                BitmapWorker w = (BitmapWorker) owner;
                StickerDialogFragment d = (StickerDialogFragment) w.target3;
                EditorHost callback = d.host;
                if (callback != null) {
                    Bitmap b = (Bitmap) payload;
                    EditorPhotoActivity act = (EditorPhotoActivity) callback;
                    act.photoEditor.setImageSource(b);
                    act.editMode = 1;
                    act.refreshView();
                }
                d.dismissDialog();
            }
            case 14 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((MosaicDialogFragment) w.target3).setLoading(false);
                MosaicDialogFragment d = (MosaicDialogFragment) w.target3;
                EditorHelper th = d.toolHandler;
                if (th != null) th.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 15 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((TemplateDialogFragment) w.target3).setLoading(false);
                TemplateDialogFragment d = (TemplateDialogFragment) w.target3;
                EditorHelper lv = d.loadingView;
                if (lv != null) lv.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // Same host update as kind 13, taking the host from the fragment's sliderAdapter
            // field.
            case 16 -> {
                BitmapWorker w = (BitmapWorker) owner;
                BackgroundEditorFragment d = (BackgroundEditorFragment) w.target3;
                EditorHost callback = d.sliderAdapter;
                if (callback != null) {
                    Bitmap b = (Bitmap) payload;
                    EditorPhotoActivity act = (EditorPhotoActivity) callback;
                    act.photoEditor.setImageSource(b);
                    act.editMode = 1;
                    act.refreshView();
                }
                d.dismissDialog();
            }
            case 17 -> {
                LoadBitmapTask h = (LoadBitmapTask) owner;
                // Owner is a LoadBitmapTask, and its owner field is the ImageAdjustDialog.
                h.owner.showLoading(false);
                ImageAdjustDialog d = h.owner;
                EditorHelper lh = d.listener;
                if (lh != null) lh.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 18 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((ResourceDialogFragment) w.target3).setLoading(false);
                ResourceDialogFragment d = (ResourceDialogFragment) w.target3;
                EditorHelper mh = d.maskHelper;
                if (mh != null) mh.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 19 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((WingsDialogFragment) w.target3).setLoading(false);
                WingsDialogFragment d = (WingsDialogFragment) w.target3;
                EditorHelper ch = d.callback;
                if (ch != null) ch.accept((Bitmap) payload);
                d.dismissDialog();
            }
            case 20 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((EraserDialogFragment) w.target3).notifyResult(false);
                EraserDialogFragment d = (EraserDialogFragment) w.target3;
                EditorHelper mh = d.helper;
                if (mh != null) mh.accept((Bitmap) payload);
                d.dismissDialog();
            }
            // Dismissing the dialog before finish keeps its window from staying open while the
            // activity finishes.
            case 21 -> {
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                BaseActivity act = (BaseActivity) owner;
                act.finish();
            }
            // Payload is a saved image path string; the collage screen hides its progress dialog,
            // opens PreviewActivity with the path under KEY_IMAGE_PATH and finishes, so back does
            // not return to it.
            case 22 -> {
                BitmapWorker w = (BitmapWorker) owner;
                ((CollageActivity) w.target3).hideDialog();
                CollageActivity a = (CollageActivity) w.target3;
                Intent intent = new Intent(a, PreviewActivity.class);
                intent.putExtra(ExtraKeys.KEY_IMAGE_PATH, (String) payload);
                a.startActivity(intent);
                a.finish();
            }
            // Same preview hand-off as kind 22, but the activity comes from the ImageProcessTask's
            // target2 field.
            case 23 -> {
                ImageProcessTask h = (ImageProcessTask) owner;
                EditorPhotoActivity a = (EditorPhotoActivity) h.target2;
                a.hideDialog();
                Intent intent = new Intent(a, PreviewActivity.class);
                intent.putExtra(ExtraKeys.KEY_IMAGE_PATH, (String) payload);
                a.startActivity(intent);
                a.finish();
            }
            // Payload is the MainActivityMode whose name is passed to the picker; the picker
            // allows one photo, with no preview and no camera, and is launched from the home
            // screen activity in owner.
            case 24 -> {
                PickerController picker = BitmapScaler.createSizedQueue();
                picker.setMaxCount(1);
                picker.disablePreview();
                picker.hideCamera();
                picker.setMainActivity(((MainActivityMode) payload).name());
                picker.launchPickerAndFinish((HomeNewActivity) owner);
            }
            // Payload is the picked photo list. The three mode checks are separate ifs, and a mode
            // that matches none of them only hides the dialog.
            case 25 -> {
                PickerPhotoActivity a = (PickerPhotoActivity) owner;
                a.hideDialog();
                ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) payload;
                // The parameterized List<PhotoItem> type lets Gson serialize each element as a
                // PhotoItem; collage and free style differ only in the is_scrap_book flag.
                if (a.mainActivityMode == MainActivityMode.GO_COLLAGE) {
                    Intent intent = new Intent(a, CollageActivity.class);
                    Type listType = com.google.gson.reflect.TypeToken.getParameterized(List.class, PhotoItem.class).getType();
                    String json = new com.google.gson.Gson().toJson(photos, listType);
                    intent.putExtra("is_scrap_book", false);
                    intent.putExtra("SELECTED_PHOTOS", json);
                    a.startActivity(intent);
                    a.finish();
                }
                if (a.mainActivityMode == MainActivityMode.GO_FREE_STYLE) {
                    Intent intent = new Intent(a, CollageActivity.class);
                    Type listType = com.google.gson.reflect.TypeToken.getParameterized(List.class, PhotoItem.class).getType();
                    String json = new com.google.gson.Gson().toJson(photos, listType);
                    intent.putExtra("is_scrap_book", true);
                    intent.putExtra("SELECTED_PHOTOS", json);
                    a.startActivity(intent);
                    a.finish();
                }
                // Template change reuses the intent that started the picker and returns the JSON
                // as an OK result instead of starting a new screen.
                if (a.mainActivityMode == MainActivityMode.GO_TEMPLATE_CHANGE) {
                    Intent intent = a.getIntent();
                    Type listType = com.google.gson.reflect.TypeToken.getParameterized(List.class, PhotoItem.class).getType();
                    String json = new com.google.gson.Gson().toJson(photos, listType);
                    intent.putExtra("SELECTED_PHOTOS", json);
                    a.setResult(Activity.RESULT_OK, intent);
                    a.finish();
                }
            }
            // Owner is an EventDispatcher2 whose target field holds the picker activity; payload
            // is passed on as a string.
            case 26 -> {
                // navigate once the ad is closed
                PickerPhotoActivity a = (PickerPhotoActivity) ((EventDispatcher2) owner).target;
                PickerPhotoActivity.deliverSelectedPhotos(a, (String) payload);
            }
            // Any kind outside 0 to 26 treats payload as a Dialog, and a null dialog is ignored.
            default -> {
                Dialog dialog = (Dialog) payload;
                if (dialog != null) dialog.dismiss();
            }
        }
    }


}

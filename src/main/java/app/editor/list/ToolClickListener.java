/*
 * Sends a tap on an editor tool row to the matching tool. The tapped row becomes the adapter's
 * selection. Its FilterItem's tool id is stored as the activity's edit mode and mapped by
 * EnumOrdinals to the index that picks a switch case. Most cases hand the photo editor's current
 * bitmap and one of the activity's listeners to a new dialog fragment and show it; a few reshape
 * the editor screen, start an EditorBitmapTask or load stickers. A rapid repeat tap or a missing
 * bitmap opens nothing, but the list is rebound in every case.
 */
package app.editor.list;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.Q_2;

import com.privotra.ads.UtilsAds;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import drawing.DrawingView;
import app.editor.ArtDialogFragment;
import app.editor.BackgroundEditorDialog;
import app.editor.BlurDialogFragment;
import app.editor.BodyEditFragment;
import app.editor.ColorMaskDialogFragment;
import app.editor.CropDialogFragment;
import app.editor.DripBackgroundDialog;
import app.editor.EffectSelectorFragment;
import app.editor.EraserDialogFragment;
import app.editor.FilterDialog;
import app.editor.FrameDialogFragment;
import app.editor.FrameMagicDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.ImageAdjustDialog;
import app.editor.MosaicDialogFragment;
import app.editor.OverlayEffectDialog;
import app.editor.PreviewDialogFragment;
import app.editor.AnimatedEffectDialogFragment;
import app.editor.ResourceDialogFragment;
import app.editor.ShadowDialogFragment;
import app.editor.SmoothDialogFragment;
import app.editor.SplashEditDialog;
import app.editor.TemplateDialogFragment;
import app.editor.TextEditorFragment;
import app.editor.WingsDialogFragment;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import androidx.constraintlayout.widget.ConstraintSet;
import network.RetrofitHelper;
import app.photoeditor.callbacks.EditorBitmapTask;
import app.photoeditor.callbacks.EditorImageListener;
import app.photoeditor.callbacks.EditorResultListener;
import app.photoeditor.callbacks.EditorStateListener;
import app.resource.Constants;
import app.resource.ResourceApi;
import app.util.EnumOrdinals;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * This is the row the listener was created for, and its adapter and layout position identify
     * the tapped tool.
     */
    public final EditorToolViewHolder holder;

    public ToolClickListener(EditorToolViewHolder toolViewHolder2) {
        this.holder = toolViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EditorToolViewHolder toolViewHolder2 = this.holder;
        TemplateListAdapter templateListAdapter = toolViewHolder2.adapter;
        // Selection is written first because the next lines read the tapped item back through
        // selectedPosition.
        templateListAdapter.selectedPosition = toolViewHolder2.getLayoutPosition();
        // The adapter's owner has to be an EditorImageListener, and its activity field is the
        // editor screen that every case below works on.
        EditorImageListener hostListener = (EditorImageListener) templateListAdapter.owner;
        int toolId = ((FilterItem) templateListAdapter.items.get(templateListAdapter.selectedPosition)).toolId;
        EditorPhotoActivity activity = hostListener.activity;
        // Both guards have to pass: isRapidClick rejects a tap that comes too soon after the
        // previous one, and a null current bitmap leaves nothing to edit. When either fails, the
        // selection has still changed and the list is still rebound below.
        if (!activity.isRapidClick() && activity.photoEditor.getCurrentBitmap() != null) {
            // The raw tool id, not the switch index, is stored as the edit mode.
            activity.editMode = toolId;
            // The switch runs on this index, not on the raw tool id, so new tools need a case
            // keyed by the value EnumOrdinals returns.
            int toolIndex = EnumOrdinals.ordinal(toolId);
            FragmentManager fragmentHolder = activity.getSupportFragmentManager();
            // The three activity listeners are read once and handed out per case:
            // frameMagicListener goes to cases 3, 9 and 19, resultCallback to cases 32 to 36, and
            // historyListener to most of the other dialogs.
            EditorStateListener editorStateListener = activity.frameMagicListener;
            EditorImageListener editorImageListener = activity.resultCallback;
            EditorResultListener editorResultListener = activity.historyListener;
            // An index that matches no case opens nothing, and the sticker reset after the switch
            // still runs.
            switch (toolIndex) {
                // Brush mode opens no dialog: it turns on drawing, swaps the panels and re-anchors
                // the content view inside the editor screen, then refreshes.
                case 1: {
                    activity.showBrushTools();
                    DrawingView drawingView = activity.brushManager.drawingView;
                    // drawingView can be null, so both calls on it are guarded.
                    if (drawingView != null) {
                        drawingView.setBrushDrawingMode(true);
                    }
                    // setZOrderOnTop(false) keeps the GL surface behind the window, so the views
                    // drawn over it stay visible.
                    activity.photoEditor.getGLSurfaceView().setZOrderOnTop(false);
                    activity.slideDown(activity.stickerPanel);
                    activity.slideUp(activity.mainPanel);
                    activity.slideUpHide(activity.editPanel);
                    activity.brushButton.setVisibility(0);
                    // The constraint set is cloned from bottomPanel, edited and applied back to
                    // the same layout.
                    ConstraintSet constraintEditor = new ConstraintSet();
                    constraintEditor.clone(activity.bottomPanel);
                    // The sides are raw ConstraintSet codes: 1 LEFT, 2 RIGHT, 3 TOP, 4 BOTTOM.
                    // This line pins the content view's left to bottomPanel's left, the next pins
                    // its bottom to topGuideline's top, and the third pins its right to
                    // bottomPanel's right.
                    constraintEditor.connect(activity.contentView.getId(), 1, activity.bottomPanel.getId(), 1);
                    constraintEditor.connect(activity.contentView.getId(), 4, activity.topGuideline.getId(), 3);
                    constraintEditor.connect(activity.contentView.getId(), 2, activity.bottomPanel.getId(), 2);
                    constraintEditor.applyTo(activity.bottomPanel);
                    if (drawingView != null) {
                        drawingView.setDrawMode(1);
                    }
                    activity.refreshView();
                    break;
                }
                // This is the pattern most cases follow: take the current bitmap, set it and a
                // result listener on a new dialog fragment, then show that fragment with its class
                // name as the tag.
                case 2: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    MosaicDialogFragment mosaicDialogFragment = new MosaicDialogFragment();
                    mosaicDialogFragment.originalBitmap = currentBitmap;
                    mosaicDialogFragment.toolHandler = editorResultListener;
                    // Using the class name as the tag lets the fragment manager find the shown
                    // dialog by that name.
                    mosaicDialogFragment.show(fragmentHolder, MosaicDialogFragment.class.getName());
                    break;
                }
                case 3: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    FrameMagicDialogFragment frameMagicDialogFragment = new FrameMagicDialogFragment();
                    frameMagicDialogFragment.blurredBitmap = currentBitmap;
                    frameMagicDialogFragment.dismissListener = editorStateListener;
                    // This fragment and several others are shown through their own showDialog
                    // method rather than show; both take the fragment manager and the tag.
                    frameMagicDialogFragment.showDialog(fragmentHolder, FrameMagicDialogFragment.class.getName());
                    break;
                }
                case 4: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    BlurDialogFragment blurDialogFragment = new BlurDialogFragment();
                    blurDialogFragment.inputBitmap = currentBitmap;
                    blurDialogFragment.brushSettings = editorResultListener;
                    blurDialogFragment.showDialog(fragmentHolder, BlurDialogFragment.class.getName());
                    break;
                }
                case 5:
                    // No dialog opens here: an EditorBitmapTask built with 0 runs instead, and
                    // case 18 runs the same task built with 2.
                    new EditorBitmapTask(activity, 0).execute(null);
                    break;
                case 6: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    PreviewDialogFragment previewDialogFragment = new PreviewDialogFragment();
                    previewDialogFragment.sourceBitmap = currentBitmap;
                    // The editor screen itself takes this preview dialog's result.
                    previewDialogFragment.tool = activity;
                    previewDialogFragment.showDialog(fragmentHolder, PreviewDialogFragment.class.getName());
                    break;
                }
                case 7: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    SplashEditDialog splashEditDialog = new SplashEditDialog();
                    splashEditDialog.originalBitmap = currentBitmap;
                    splashEditDialog.helper = editorResultListener;
                    splashEditDialog.show(fragmentHolder, SplashEditDialog.class.getName());
                    break;
                }
                case 9: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    BackgroundEditorDialog backgroundEditorDialog = new BackgroundEditorDialog();
                    backgroundEditorDialog.sourceBitmap = currentBitmap;
                    backgroundEditorDialog.bitmapCallback = editorStateListener;
                    backgroundEditorDialog.show(fragmentHolder, BackgroundEditorDialog.class.getName());
                    break;
                }
                case 10: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    ResourceDialogFragment resourceDialogFragment = new ResourceDialogFragment();
                    resourceDialogFragment.sourceBitmap = currentBitmap;
                    resourceDialogFragment.maskHelper = editorResultListener;
                    resourceDialogFragment.show(fragmentHolder, ResourceDialogFragment.class.getName());
                    break;
                }
                // Text editing also stays in the editor screen. The GL surface moves behind the
                // window and sticker interaction is switched off while the text editor opens. The
                // panels and constraints are then refreshed.
                case 11:
                    activity.photoEditor.getGLSurfaceView().setZOrderOnTop(false);
                    activity.slideUpHide(activity.editPanel);
                    activity.photoEditor.setStickerInteractive(false);
                    // showWithDefaults returns the controller, which is stored on the activity
                    // before its callback is set on the next line.
                    activity.adController = TextEditorFragment.showWithDefaults(activity);
                    activity.adController.callback = new EditorStateListener(activity);
                    activity.slideDown(activity.stickerPanel);
                    activity.toolbarLayout.setVisibility(0);
                    activity.updateConstraints();
                    activity.refreshView();
                    break;
                case 12: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    EffectSelectorFragment effectSelectorFragment = new EffectSelectorFragment();
                    effectSelectorFragment.originalBitmap = currentBitmap;
                    effectSelectorFragment.progressHandler = editorResultListener;
                    effectSelectorFragment.show(fragmentHolder, EffectSelectorFragment.class.getName());
                    break;
                }
                case 13:
                    // The activity fills both of the first two parameters, followed by the current
                    // bitmap.
                    CropDialogFragment.show(activity, activity, activity.photoEditor.getCurrentBitmap());
                    break;
                case 14: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    FrameDialogFragment frameDialogFragment = new FrameDialogFragment();
                    frameDialogFragment.originalBitmap = currentBitmap;
                    frameDialogFragment.analysisTask = editorResultListener;
                    frameDialogFragment.showDialog(fragmentHolder, FrameDialogFragment.class.getName());
                    break;
                }
                case 15: {
                    // Stickers come from the JSON text stored under key_Sticker when it exists.
                    // Otherwise they are fetched over the network, and with neither stored text
                    // nor a connection this case does nothing.
                    String string = activity.preferences.prefs.getString("key_Sticker", null);
                    if (string == null) {
                        if (UtilsAds.isConnectionAvailable(activity)) {
                            // The loading dialog is shown before the request is built, so it is
                            // visible while the stickers load.
                            activity.showLoadingDialog();
                            // The client uses a 5 second connect timeout and a 10 second write
                            // timeout, and the 30 second value is passed to
                            // RetrofitHelper.buildClient together with the builder.
                            OkHttpClient client = RetrofitHelper.buildClient(new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS), 30L, TimeUnit.SECONDS, null);
                            Retrofit.Builder builder = new Retrofit.Builder();
                            ((ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://storage.example/PhotoEditor/"), Constants.EMPTY, '/', builder, client), ResourceApi.class, "create(...)")).getStickers().enqueue(new Q_2(new EditorResultListener(activity), 7));
                            break;
                        }
                    } else {
                        // The stored text is parsed on the main thread, and nothing here catches a
                        // parse exception if the text is not valid JSON.
                        StickerResponse stickerResponse = (StickerResponse) new Gson().fromJson(string, StickerResponse.class);
                        // fromJson returns null for stored text such as the JSON literal null, and
                        // then no stickers are applied.
                        if (stickerResponse == null) {
                            break;
                        } else {
                            activity.applyStickers(stickerResponse);
                            break;
                        }
                    }
                    break;
                }
                case 16: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    FilterDialog filterDialog = new FilterDialog();
                    filterDialog.originalBitmap = currentBitmap;
                    filterDialog.presenter = editorResultListener;
                    filterDialog.showDialog(fragmentHolder, FilterDialog.class.getName());
                    break;
                }
                case 17:
                    // The overlay dialog is opened through a static helper that takes the bitmap,
                    // host activity and listener as arguments instead of field assignments.
                    OverlayEffectDialog.showDialog(activity.photoEditor.getCurrentBitmap(), activity, editorResultListener);
                    break;
                case 18:
                    new EditorBitmapTask(activity, 2).execute(null);
                    break;
                case 19: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    FrameMagicFragment frameMagicFragment = new FrameMagicFragment();
                    frameMagicFragment.originalBitmap = currentBitmap;
                    // Unlike the similar case 3, this fragment also gets isAnalyzing and
                    // isAdLoaded set to true before it is shown.
                    frameMagicFragment.isAnalyzing = true;
                    frameMagicFragment.isAdLoaded = true;
                    frameMagicFragment.analysisTask = editorStateListener;
                    frameMagicFragment.show(fragmentHolder, FrameMagicFragment.class.getName());
                    break;
                }
                case 21: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    DripBackgroundDialog dripBackgroundDialog = new DripBackgroundDialog();
                    dripBackgroundDialog.originalBitmap = currentBitmap;
                    dripBackgroundDialog.presenter = editorResultListener;
                    dripBackgroundDialog.showDialog(fragmentHolder, DripBackgroundDialog.class.getName());
                    break;
                }
                case 22: {
                    Bitmap bitmap = WingsDialogFragment.removedBitmap;
                    // Cases 22 and 23 open the same fragment and differ only in the mode string,
                    // "Wings" or "Spiral".
                    WingsDialogFragment.newInstance(activity, "Wings", activity.photoEditor.getCurrentBitmap(), editorResultListener);
                    break;
                }
                case 23: {
                    Bitmap bitmap = WingsDialogFragment.removedBitmap;
                    WingsDialogFragment.newInstance(activity, "Spiral", activity.photoEditor.getCurrentBitmap(), editorResultListener);
                    break;
                }
                case 24: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    ArtDialogFragment artDialogFragment = new ArtDialogFragment();
                    // sourceBitmap is assigned through the class name, so it is a static field
                    // shared by every ArtDialogFragment instance; case 25 does the same with
                    // TemplateDialogFragment.sharedBitmap.
                    ArtDialogFragment.sourceBitmap = currentBitmap;
                    artDialogFragment.adHelper = editorResultListener;
                    artDialogFragment.showDialog(fragmentHolder, ArtDialogFragment.class.getName());
                    break;
                }
                case 25: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    TemplateDialogFragment templateDialogFragment = new TemplateDialogFragment();
                    TemplateDialogFragment.sharedBitmap = currentBitmap;
                    templateDialogFragment.loadingView = editorResultListener;
                    templateDialogFragment.showDialog(fragmentHolder, TemplateDialogFragment.class.getName());
                    break;
                }
                case 26: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    ImageAdjustDialog imageAdjustDialog = new ImageAdjustDialog();
                    imageAdjustDialog.sourceBitmap = currentBitmap;
                    imageAdjustDialog.listener = editorResultListener;
                    imageAdjustDialog.showDialog(fragmentHolder, ImageAdjustDialog.class.getName());
                    break;
                }
                case 27: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    // The fragment is created and shown like the other dialog cases, with the
                    // bitmap and listener set on its own fields first.
                    AnimatedEffectDialogFragment previewDialogFragment2 = new AnimatedEffectDialogFragment();
                    previewDialogFragment2.bitmap = currentBitmap;
                    previewDialogFragment2.overlay = editorResultListener;
                    previewDialogFragment2.showDialog(fragmentHolder, AnimatedEffectDialogFragment.class.getName());
                    break;
                }
                case 28: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    ShadowDialogFragment shadowDialogFragment = new ShadowDialogFragment();
                    shadowDialogFragment.sourceBitmap = currentBitmap;
                    shadowDialogFragment.toolHandler = editorResultListener;
                    shadowDialogFragment.showDialog(fragmentHolder, ShadowDialogFragment.class.getName());
                    break;
                }
                case 29: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    SmoothDialogFragment smoothDialogFragment = new SmoothDialogFragment();
                    smoothDialogFragment.originalBitmap = currentBitmap;
                    smoothDialogFragment.cachedBitmap = editorResultListener;
                    smoothDialogFragment.show(fragmentHolder, SmoothDialogFragment.class.getName());
                    break;
                }
                case 30: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    ColorMaskDialogFragment colorMaskDialogFragment = new ColorMaskDialogFragment();
                    colorMaskDialogFragment.sourceBitmap = currentBitmap;
                    colorMaskDialogFragment.touchHelper = editorResultListener;
                    colorMaskDialogFragment.show(fragmentHolder, ColorMaskDialogFragment.class.getName());
                    break;
                }
                case 31: {
                    Bitmap currentBitmap = activity.photoEditor.getCurrentBitmap();
                    EraserDialogFragment eraserDialogFragment = new EraserDialogFragment();
                    eraserDialogFragment.sourceBitmap = currentBitmap;
                    eraserDialogFragment.helper = editorResultListener;
                    eraserDialogFragment.show(fragmentHolder, EraserDialogFragment.class.getName());
                    break;
                }
                case 32:
                    // Cases 32 to 36 all open BodyEditFragment, and each passes a number one above
                    // its own case index; for example, case 32 passes 33 and case 36 passes 37.
                    BodyEditFragment.showEditor(activity, editorImageListener, 33, activity.photoEditor.getCurrentBitmap());
                    break;
                case 33:
                    BodyEditFragment.showEditor(activity, editorImageListener, 34, activity.photoEditor.getCurrentBitmap());
                    break;
                case 34:
                    BodyEditFragment.showEditor(activity, editorImageListener, 35, activity.photoEditor.getCurrentBitmap());
                    break;
                case 35:
                    BodyEditFragment.showEditor(activity, editorImageListener, 36, activity.photoEditor.getCurrentBitmap());
                    break;
                case 36:
                    BodyEditFragment.showEditor(activity, editorImageListener, 37, activity.photoEditor.getCurrentBitmap());
                    break;
            }
            // This runs after the switch for every index that passed the guard, so no sticker
            // stays marked as being handled once a tool is chosen.
            activity.photoEditor.setHandlingSticker(null);
        }
        // This sits outside the guard, so the new selection is shown even when the tap was
        // rejected.
        templateListAdapter.notifyDataSetChanged();
    }
}

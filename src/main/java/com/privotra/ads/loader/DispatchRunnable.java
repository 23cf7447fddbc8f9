/*
 * Packs many unrelated UI follow-ups into one Runnable: the action index fixed at construction
 * decides what the untyped target is cast to and what run() does with it. Several branches size a
 * container to a source bitmap's aspect ratio and register a GlobalLayoutDispatcher. Others start
 * an asynchronous HMS ML Kit image segmentation, setting a loading state first and passing
 * success, failure or cancellation to listener objects that receive the analyzer. The remaining
 * branches restore slider and color-picker positions, build a mirror view, merge brush strokes
 * into the editor photo, size a sticker container or show a popup. A target whose type does not
 * match its action throws ClassCastException when run() executes.
 */
package com.privotra.ads.loader;

import app.photoeditor.callbacks.EditorCloseAdsCallback;

import app.transition.CaseDispatcher;

import app.editor.core.ActionDispatcher;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.huawei.hmf.tasks.Task;

import com.google.android.gms.internal.measurement.U1_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.privotra.colorpickerview.ColorPickerView;
import com.privotra.colorpickerview.sliders.BrightnessSlideBar;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import assets.AssetBitmapLoader;

import app.core.EventDispatcher2;
import app.core.HardnessSeekListener;


import java.io.IOException;
import java.util.Iterator;
import java.util.Stack;

import app.editor.TextEditorFragment;
import app.editor.ProcessCallback;
import app.editor.BlurDialogFragment;
import app.editor.ColorMaskDialogFragment;
import app.editor.EraserDialogFragment;
import app.editor.StickerDialogFragment;
import app.editor.MosaicDialogFragment;
import app.editor.SegmentationResultListener;
import app.editor.TemplateDialogFragment;
import app.editor.DripBackgroundDialog;
import app.editor.EffectSelectorFragment;
import app.editor.OverlayEffectDialog;
import app.editor.FrameDialogFragment;
import app.editor.SegmentationCallback;
import app.editor.ResourceDialogFragment;
import app.editor.RemoveBackgroundCallback;
import app.editor.WingsDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.SplashEditDialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.GlobalLayoutDispatcher;

import app.mirror.MirrorView;

import segmentation.SegmentationFailureCallback;

import app.ui.AlertHelper;

import app.util.BitmapScaler;

import popup.PopupLayoutListener;
import popup.PopupWindowHolder;

import drawing.DrawingView;
import drawing.StrokeItem;

/**
 * Runs one of several deferred actions, chosen by the action index, on the given target.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 21 each have their own case, and any other value
     * falls to the popup-holder default.
     */
    public final int action;
    /**
     * Receiver of the action; its runtime class must be the one the chosen branch casts to.
     */
    public final Object target;

    /**
     * The arguments come as (target, action), the reverse of the field order, so callers must not
     * swap them.
     */
    public DispatchRunnable(Object callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override
    public final void run() {
        Object callback = this.target;

        switch (action){
            case 0:
                NativeLoader.hideRootView((NativeLoader.ItemAds) callback);
                break;
            case 1:
                ColorPickerView colorPickerView = (ColorPickerView) callback;
                // Re-sends the current color to listeners before moving the selector back to the
                // remembered selectedPoint.
                colorPickerView.notifyColorChanged(colorPickerView.getColor(), true);
                colorPickerView.updateSelector(colorPickerView.selectedPoint);
                break;
            case 2:
                BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) callback;
                // The rightmost x the selector can take while staying inside the bar, e.g. a 300
                // px bar with a 40 px selector gives 260.
                int largestSelectorX = brightnessSlideBar.getWidth() - brightnessSlideBar.selector.getWidth();
                // With a preference name, the saved position is read under the name plus
                // "_SLIDER_BRIGHTNESS", and largestSelectorX is used when nothing is stored.
                if (brightnessSlideBar.getPreferenceName() != null) {
                    int preferenceValue =
                            ((SharedPreferences) HardnessSeekListener.getInstance(brightnessSlideBar.getContext()).preferences)
                                    .getInt(brightnessSlideBar.getPreferenceName() + "_SLIDER_BRIGHTNESS",
                                            largestSelectorX);
                    // Half the selector size is added to the stored value before updating, e.g. a
                    // stored 100 with a selector size of 40 gives 120.
                    brightnessSlideBar.updateSelectorX(brightnessSlideBar.getSelectorSize() / 2 + preferenceValue);
                } else {
                    // Without a preference name, the selector is placed at the right end of the
                    // bar.
                    brightnessSlideBar.selector.setX((float) largestSelectorX);
                }
                break;
            case 3:
                BlurDialogFragment blurDialogFragment = (BlurDialogFragment) callback;
                Bitmap inputBitmap = blurDialogFragment.inputBitmap;
                // Nothing happens while there is no input bitmap.
                if (inputBitmap != null) {
                    // Sets the busy state before the analysis starts; the catch below resets it
                    // with false if building the settings, analyzer, frame or task throws.
                    blurDialogFragment.notifyResult(true);
                    try {
                        MLImageSegmentationSetting peopleSetting = new MLImageSegmentationSetting
                                .Factory()
                                .setAnalyzerType(0)
                                .create();
                        MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(peopleSetting);
                        MLFrame peopleFrame = new MLFrame.Creator()
                                .setBitmap(inputBitmap)
                                .create();
                        // asyncAnalyseFrame returns immediately, and the outcome arrives only
                        // through the listeners added next.
                        Task peopleTask = analyzer.asyncAnalyseFrame(peopleFrame);
                        // Success goes to SegmentationFailureCallback with code 12 and the
                        // analyzer. Failure is reported to the fragment through ActionDispatcher,
                        // and a second failure listener stops the analyzer.
                        peopleTask.addOnSuccessListener(new SegmentationFailureCallback(blurDialogFragment, 12, analyzer));
                        peopleTask.addOnFailureListener(new ActionDispatcher(blurDialogFragment, 15));
                        peopleTask.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(analyzer));
                    } catch (Exception e) {
                        blurDialogFragment.notifyResult(false);
                    }
                }
                break;
            case 4:
                DripBackgroundDialog dripBackgroundDialog = (DripBackgroundDialog) callback;
                Bitmap dripBitmap = dripBackgroundDialog.originalBitmap;
                if (dripBitmap != null) {
                    // Shows the loading state first; the catch below hides it again if setting up
                    // the analysis throws.
                    dripBackgroundDialog.showLoadingState(true);
                    try {
                        MLImageSegmentationSetting setting = new MLImageSegmentationSetting
                                .Factory()
                                .setAnalyzerType(0)
                                .create();
                        MLImageSegmentationAnalyzer dripAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                        MLFrame frame = new MLFrame.Creator()
                                .setBitmap(dripBitmap)
                                .create();
                        Task task = dripAnalyzer.asyncAnalyseFrame(frame);
                        // Separate SegmentationResultListener instances handle success and
                        // failure, and each holds the dialog and the analyzer.
                        task.addOnSuccessListener(new SegmentationResultListener(dripBackgroundDialog, dripAnalyzer));
                        task.addOnFailureListener(new SegmentationResultListener(dripBackgroundDialog, dripAnalyzer));
                    } catch (Exception e2) {
                        dripBackgroundDialog.showLoadingState(false);
                    }
                }
                break;
            case 5:
                EffectSelectorFragment effectFragment = (EffectSelectorFragment) callback;
                Bitmap adaptiveBitmap = effectFragment.originalBitmap;
                // The bitmap must reach 100 px in width or in height, and either side is enough:
                // 120x40 passes, while 80x90 is skipped and nothing changes.
                if (adaptiveBitmap != null && (adaptiveBitmap.getWidth() >= 100 || effectFragment.originalBitmap.getHeight() >= 100)) {
                    // Width:height ratio string for ConstraintLayout, e.g. a 1080x1920 bitmap
                    // gives "1080:1920".
                    String ratio = effectFragment.originalBitmap.getWidth() + ":" + effectFragment.originalBitmap.getHeight();
                    ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) effectFragment.toolsLayout.getLayoutParams();
                    viewLayoutParams.dimensionRatio = ratio;
                    effectFragment.toolsLayout.setLayoutParams(viewLayoutParams);
                    // Registered after the ratio change, so GlobalLayoutDispatcher branch 6 runs
                    // once the resized layout is laid out.
                    effectFragment.toolsLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                            new GlobalLayoutDispatcher(effectFragment, 6)
                    );
                }
                break;
            case 6:
                OverlayEffectDialog overlayEffectDialog = (OverlayEffectDialog) callback;
                Bitmap overlayBitmap = overlayEffectDialog.overlayBitmap;
                // Same 100 px rule and ratio sizing as the effect selector, with
                // GlobalLayoutDispatcher branch 7 on the controls layout.
                if (overlayBitmap != null && (overlayBitmap.getWidth() >= 100 || overlayEffectDialog.overlayBitmap.getHeight() >= 100)) {
                    String overlayRatio = overlayEffectDialog.overlayBitmap.getWidth() + ":" + overlayEffectDialog.overlayBitmap.getHeight();
                    ConstraintLayout.LayoutParams overlayParams = (ConstraintLayout.LayoutParams) overlayEffectDialog.controlsLayout.getLayoutParams();
                    overlayParams.dimensionRatio = overlayRatio;
                    overlayEffectDialog.controlsLayout.setLayoutParams(overlayParams);
                    overlayEffectDialog.controlsLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                            new GlobalLayoutDispatcher(overlayEffectDialog, 7)
                    );
                }
                break;
            case 7:
                FrameDialogFragment frameDialogFragment = (FrameDialogFragment) callback;
                Bitmap originalBitmap = frameDialogFragment.originalBitmap;
                // Without a bitmap, dripView keeps whatever image it already shows.
                if (originalBitmap != null) {
                    frameDialogFragment.dripView.setImageBitmap(originalBitmap);
                }
                break;
            case 8:
                FrameMagicFragment frameMagicFragment = (FrameMagicFragment) callback;
                // The layout listener is added before any bitmap check, so it is registered even
                // when there is no bitmap.
                frameMagicFragment.overlayLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new GlobalLayoutDispatcher(frameMagicFragment, 8)
                );
                Bitmap magicBitmap = frameMagicFragment.originalBitmap;
                if (magicBitmap != null) {
                    // Segmentation runs only when either side reaches 100 px; a smaller bitmap
                    // leaves the fragment unchanged apart from the listener.
                    if (magicBitmap.getWidth() >= 100 || frameMagicFragment.originalBitmap.getHeight() >= 100) {
                        frameMagicFragment.segmentImage(frameMagicFragment.originalBitmap);
                    }
                } else {
                    // With no bitmap, isAdLoaded is cleared and the frames are loaded directly.
                    frameMagicFragment.isAdLoaded = false;
                    frameMagicFragment.loadFrames();
                }
                break;
            case 9:
                ColorMaskDialogFragment colorMaskDialogFragment = (ColorMaskDialogFragment) callback;
                Bitmap colorMaskBitmap = colorMaskDialogFragment.sourceBitmap;
                if (colorMaskBitmap != null) {
                    colorMaskDialogFragment.previewView.setImageBitmap(colorMaskBitmap);
                    int width = colorMaskDialogFragment.sourceBitmap.getWidth();
                    int height = colorMaskDialogFragment.sourceBitmap.getHeight();
                    ConstraintLayout.LayoutParams toolbarParams = (ConstraintLayout.LayoutParams) colorMaskDialogFragment.toolbarLayout.getLayoutParams();
                    // The dimension ratio is built from the width, a colon and the height, e.g.
                    // 800 and 600 for an 800x600 bitmap.
                    toolbarParams.dimensionRatio = AlertHelper.concat("", width, ":", height);
                    colorMaskDialogFragment.toolbarLayout.setLayoutParams(toolbarParams);
                    Bitmap sourceBitmap = colorMaskDialogFragment.sourceBitmap;
                    // Sets the busy state before segmentation; every failure path below resets it
                    // with false.
                    colorMaskDialogFragment.notifyResult(true);
                    try {
                        // Exact mode with analyzer type 2, unlike the type 0 used by the blur,
                        // drip, wings and splash branches.
                        MLImageSegmentationSetting colorMaskSetting = new MLImageSegmentationSetting
                                .Factory()
                                .setExact(true)
                                .setAnalyzerType(2)
                                .create();
                        MLImageSegmentationAnalyzer segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(colorMaskSetting);
                        // On a null frame source, the busy state is cleared and a short error
                        // toast is shown instead of analysing.
                        if (sourceBitmap != null) {
                            MLFrame colorMaskFrame = new MLFrame.Creator()
                                    .setBitmap(sourceBitmap)
                                    .create();
                            Task segmentTask = segmentationAnalyzer.asyncAnalyseFrame(colorMaskFrame);
                            // Success goes to CaseDispatcher branch 14 together with the source
                            // bitmap and analyzer. Failure and cancellation each get their own
                            // ProcessCallback, plus lambdas that stop the analyzer.
                            segmentTask.addOnSuccessListener(new CaseDispatcher(colorMaskDialogFragment, sourceBitmap, segmentationAnalyzer, 14));
                            segmentTask.addOnFailureListener(new ProcessCallback(colorMaskDialogFragment));
                            segmentTask.addOnCanceledListener(new ProcessCallback(colorMaskDialogFragment));
                            segmentTask.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(segmentationAnalyzer));
                            segmentTask.addOnCanceledListener(() -> SegmentationFailureCallback.stopAnalyzer(segmentationAnalyzer));
                        } else {
                            colorMaskDialogFragment.notifyResult(false);
                            Toast.makeText(colorMaskDialogFragment.activity, R.string.msg_image_selected_error, 0).show();
                        }
                    } catch (Exception e3) {
                        colorMaskDialogFragment.notifyResult(false);
                    }
                }
                break;
            case 10:
                StickerDialogFragment stickerDialogFragment = (StickerDialogFragment) callback;
                // The container's current size is stored as offsetX and offsetY and passed to the
                // MirrorView. Before layout, getWidth and getHeight return 0, so this depends on
                // running after the container is measured.
                int containerWidth = stickerDialogFragment.adContainer.getWidth();
                stickerDialogFragment.offsetX = containerWidth;
                int containerHeight = stickerDialogFragment.adContainer.getHeight();
                stickerDialogFragment.offsetY = containerHeight;
                stickerDialogFragment.stickerView = new MirrorView(stickerDialogFragment.activity, stickerDialogFragment.sourceBitmap, containerWidth, containerHeight);
                // A sticker is selected before the view is attached to the container.
                stickerDialogFragment.selectSticker(0);
                stickerDialogFragment.adContainer.addView(stickerDialogFragment.stickerView);
                break;
            case 11:
                MosaicDialogFragment mosaicDialogFragment = (MosaicDialogFragment) callback;
                Bitmap mosaicBitmap = mosaicDialogFragment.originalBitmap;
                // Same 100 px rule and ratio sizing, here on canvasContainer with
                // GlobalLayoutDispatcher branch 10.
                if (mosaicBitmap != null && (mosaicBitmap.getWidth() >= 100 || mosaicDialogFragment.originalBitmap.getHeight() >= 100)) {
                    String mosaicRatio = mosaicDialogFragment.originalBitmap.getWidth() + ":" + mosaicDialogFragment.originalBitmap.getHeight();
                    ConstraintLayout.LayoutParams canvasParams = (ConstraintLayout.LayoutParams) mosaicDialogFragment.canvasContainer.getLayoutParams();
                    canvasParams.dimensionRatio = mosaicRatio;
                    mosaicDialogFragment.canvasContainer.setLayoutParams(canvasParams);
                    mosaicDialogFragment.canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            new GlobalLayoutDispatcher(mosaicDialogFragment, 10)
                    );
                }
                break;
            case 12:
                TemplateDialogFragment templateDialogFragment = (TemplateDialogFragment) callback;
                // Reads the static sharedBitmap rather than an instance field; its size sets the
                // target size for the scaled asset.
                Bitmap sharedBitmap = TemplateDialogFragment.sharedBitmap;
                if (sharedBitmap != null) {
                    // The asset pix/color_bitmap.jpg is stretched to exactly the shared bitmap's
                    // width and height with filtering, ignoring aspect ratio, e.g. to 720x1280 for
                    // a 720x1280 image.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                            AssetBitmapLoader.loadAsset(templateDialogFragment.activity, "pix/color_bitmap.jpg"),
                            sharedBitmap.getWidth(),
                            sharedBitmap.getHeight(),
                            true);
                    templateDialogFragment.sourceBitmap = scaledBitmap;
                    // Glide loads the palette drawable into secondaryDrip asynchronously, while
                    // tertiaryDrip gets the shared bitmap at once.
                    com.bumptech.glide.Glide.with(templateDialogFragment).load(R.drawable.color_pallete).into(templateDialogFragment.secondaryDrip);
                    templateDialogFragment.tertiaryDrip.setImageBitmap(TemplateDialogFragment.sharedBitmap);
                }
                break;
            case 13:
                ResourceDialogFragment resourceDialogFragment = (ResourceDialogFragment) callback;
                Bitmap resourceBitmap = resourceDialogFragment.sourceBitmap;
                if (resourceBitmap != null) {
                    resourceDialogFragment.previewImage.setImageBitmap(resourceBitmap);
                    int resourceWidth = resourceDialogFragment.sourceBitmap.getWidth();
                    int resourceHeight = resourceDialogFragment.sourceBitmap.getHeight();
                    ConstraintLayout.LayoutParams seekPanelParams = (ConstraintLayout.LayoutParams) resourceDialogFragment.seekPanel.getLayoutParams();
                    seekPanelParams.dimensionRatio = AlertHelper.concat("", resourceWidth, ":", resourceHeight);
                    resourceDialogFragment.seekPanel.setLayoutParams(seekPanelParams);
                    Bitmap segmentSource = resourceDialogFragment.sourceBitmap;
                    // Sets the loading state before segmentation; each path that fails below
                    // clears it.
                    resourceDialogFragment.setLoading(true);
                    try {
                        // Exact mode with analyzer type 1 and scene 1.
                        MLImageSegmentationSetting resourceSetting = new MLImageSegmentationSetting
                                .Factory()
                                .setExact(true)
                                .setAnalyzerType(1)
                                .setScene(1)
                                .create();
                        MLImageSegmentationAnalyzer resourceAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(resourceSetting);
                        if (segmentSource != null) {
                            MLFrame resourceFrame = new MLFrame.Creator()
                                    .setBitmap(segmentSource)
                                    .create();
                            Task resourceTask = resourceAnalyzer.asyncAnalyseFrame(resourceFrame);
                            // Success goes to CaseDispatcher branch 15 with the source bitmap and
                            // analyzer. Failure and cancellation each get a separate
                            // SegmentationCallback that holds the analyzer.
                            resourceTask.addOnSuccessListener(new CaseDispatcher(resourceDialogFragment, segmentSource, resourceAnalyzer, 15));
                            resourceTask.addOnFailureListener(new SegmentationCallback(resourceDialogFragment, resourceAnalyzer));
                            resourceTask.addOnCanceledListener(new SegmentationCallback(resourceDialogFragment, resourceAnalyzer));
                        } else {
                            // A null source shows an error and dismisses. An exception thrown
                            // during setup only dismisses the dialog.
                            resourceDialogFragment.setLoading(false);
                            resourceDialogFragment.showErrorAndDismiss();
                        }
                    } catch (Exception e4) {
                        resourceDialogFragment.setLoading(false);
                        resourceDialogFragment.dismissDialog();
                    }
                }
                break;
            case 14:
                WingsDialogFragment wingsDialogFragment = (WingsDialogFragment) callback;
                Bitmap wingsBitmap = wingsDialogFragment.sourceBitmap;
                if (wingsBitmap != null) {
                    int toolWidth = wingsDialogFragment.toolView.getWidth();
                    int toolHeight = wingsDialogFragment.toolView.getHeight();
                    // Fits the bitmap to the tool view's current size and replaces sourceBitmap
                    // with the result, so the preview, the layout size and the segmentation all
                    // use the scaled copy.
                    Bitmap resized = BitmapScaler.scaleToFit(wingsBitmap, toolWidth, toolHeight);
                    wingsDialogFragment.sourceBitmap = resized;
                    // The controls layout is set to the scaled bitmap's exact pixel size.
                    wingsDialogFragment.controlsLayout.setLayoutParams(new LinearLayout.LayoutParams(resized.getWidth(), wingsDialogFragment.sourceBitmap.getHeight()));
                    Bitmap shownBitmap = wingsDialogFragment.sourceBitmap;
                    if (shownBitmap != null) {
                        wingsDialogFragment.toolView.setImageBitmap(shownBitmap);
                    }
                    Bitmap toSegment = wingsDialogFragment.sourceBitmap;
                    // Sets the loading state before segmentation; both failure paths below clear
                    // it.
                    wingsDialogFragment.setLoading(true);
                    try {
                        MLImageSegmentationSetting wingsSetting = new MLImageSegmentationSetting
                                .Factory()
                                .setAnalyzerType(0)
                                .create();
                        MLImageSegmentationAnalyzer wingsAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(wingsSetting);
                        // On a null bitmap, the analyzer is stopped here directly, ignoring any
                        // IOException from stop(), before the error toast is shown.
                        if (toSegment != null) {
                            MLFrame wingsFrame = new MLFrame.Creator()
                                    .setBitmap(toSegment)
                                    .create();
                            Task wingsTask = wingsAnalyzer.asyncAnalyseFrame(wingsFrame);
                            // The same RemoveBackgroundCallback class handles success and failure,
                            // each instance holding the analyzer.
                            wingsTask.addOnSuccessListener(new RemoveBackgroundCallback(wingsDialogFragment, wingsAnalyzer));
                            wingsTask.addOnFailureListener(new RemoveBackgroundCallback(wingsDialogFragment, wingsAnalyzer));
                        } else {
                            wingsDialogFragment.setLoading(false);
                            if (wingsAnalyzer != null) {
                                try {
                                    wingsAnalyzer.stop();
                                } catch (IOException ignored) {
                                }
                            }
                            Toast.makeText(wingsDialogFragment.activity, R.string.msg_image_selected_error, 0).show();
                        }
                    } catch (Exception e5) {
                        wingsDialogFragment.setLoading(false);
                    }
                }
                break;
            case 15:
                SplashEditDialog splashEditDialog = (SplashEditDialog) callback;
                Bitmap splashBitmap = splashEditDialog.originalBitmap;
                if (splashBitmap != null) {
                    // Passes true before the analysis starts; the catch below passes false if
                    // setup throws.
                    splashEditDialog.notifyDismiss(true);
                    try {
                        MLImageSegmentationSetting splashSetting = new MLImageSegmentationSetting
                                .Factory()
                                .setAnalyzerType(0)
                                .create();
                        MLImageSegmentationAnalyzer splashAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(splashSetting);
                        MLFrame splashFrame = new MLFrame.Creator()
                                .setBitmap(splashBitmap)
                                .create();
                        Task splashTask = splashAnalyzer.asyncAnalyseFrame(splashFrame);
                        // Success goes to SegmentationFailureCallback with code 17. Failure goes
                        // to EventDispatcher2 with the same code, plus a listener that stops the
                        // analyzer.
                        splashTask.addOnSuccessListener(new SegmentationFailureCallback(splashEditDialog, 17, splashAnalyzer));
                        splashTask.addOnFailureListener(new EventDispatcher2(splashEditDialog, 17));
                        splashTask.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(splashAnalyzer));
                    } catch (Exception e6) {
                        splashEditDialog.notifyDismiss(false);
                    }
                }
                break;
            case 16:
                TextEditorFragment textEditorFragment = (TextEditorFragment) callback;
                textEditorFragment.inputText.requestFocus();
                // After focusing the field, toggleSoftInput(2, 0) toggles the keyboard; 2 is
                // InputMethodManager.SHOW_FORCED and 0 passes no hide flags.
                textEditorFragment.inputMethodManager.toggleSoftInput(2, 0);
                break;
            case 17:
                EraserDialogFragment eraserDialogFragment = (EraserDialogFragment) callback;
                // Marks the first tab active and the other two inactive, clears matrixMode, then
                // applies mode (1, 1).
                eraserDialogFragment.firstTab.setBackgroundResource(R.drawable.auox_btn_active);
                eraserDialogFragment.secondTab.setBackgroundResource(R.drawable.auox_btn_inactive);
                eraserDialogFragment.thirdTab.setBackgroundResource(R.drawable.auox_btn_inactive);
                eraserDialogFragment.matrixMode = false;
                eraserDialogFragment.applyMode(1, 1);
                break;

            case 18:
                ((View) callback).requestLayout();
                break;
            case 19:
                EditorCloseAdsCallback editorCloseAdsCallback = (EditorCloseAdsCallback) callback;
                EditorPhotoActivity editorPhotoActivity = editorCloseAdsCallback.editor;
                // Puts the GL surface on top, turns off brush drawing mode and hides the brush
                // button (8 is View.GONE), then slides the main panel down and the sticker panel
                // up.
                editorPhotoActivity.photoEditor.getGLSurfaceView().setZOrderOnTop(true);
                DrawingView drawingView = editorPhotoActivity.brushManager.drawingView;
                if (drawingView != null) {
                    drawingView.setBrushDrawingMode(false);
                }
                editorPhotoActivity.brushButton.setVisibility(8);
                editorPhotoActivity.slideDown(editorPhotoActivity.mainPanel);
                editorPhotoActivity.slideUp(editorPhotoActivity.stickerPanel);
                editorPhotoActivity.updateConstraints();
                PhotoEditorView photoEditorView = editorPhotoActivity.photoEditor;
                // Flattens the brush strokes into the photo. A bitmap the size of the drawing view
                // gets the current photo stretched to fill it, then each stored stroke is drawn on
                // top.
                DrawingView strokesView = editorPhotoActivity.brushManager.drawingView;
                Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
                int viewWidth = strokesView.getWidth();
                int viewHeight = strokesView.getHeight();
                Bitmap merged = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(merged);
                canvas.drawBitmap(currentBitmap, (Rect) null, new RectF(0.0f, 0.0f, (float) viewWidth, (float) viewHeight), (Paint) null);
                // Flag 31 is Canvas.ALL_SAVE_FLAG. The strokes are drawn into an offscreen layer
                // that is composited onto the photo at restoreToCount.
                int saveCount = canvas.saveLayer(0.0f, 0.0f, (float) viewWidth, (float) viewHeight, (Paint) null, 31);
                // A Stack iterates from bottom to top, so the oldest stroke is drawn first and
                // later strokes paint over it.
                Iterator<StrokeItem> strokes = ((Stack<StrokeItem>) strokesView.drawnStrokes).iterator();
                while (strokes.hasNext()) {
                    StrokeItem stroke = strokes.next();
                    // Has no effect other than throwing NullPointerException for a null stroke.
                    stroke.getClass();
                    U1_2 drawingDataPair = stroke.pathData;
                    // Strokes whose pathData is null are skipped.
                    if (drawingDataPair != null) {
                        canvas.drawPath((Path) drawingDataPair.d, (Paint) drawingDataPair.c);
                    }
                }
                canvas.restoreToCount(saveCount);
                // The merged bitmap becomes the editor image, and the brush manager is cleared
                // afterwards.
                photoEditorView.setImageSource(merged);
                editorPhotoActivity.brushManager.clear();
                editorCloseAdsCallback.editor.refreshView();
                break;

            case 21:
                TemplateActivity templateActivity = (TemplateActivity) callback;
                // Both components of the collage ratio are scaled by screenHeight and truncated,
                // e.g. (0.5, 0.75) with 2000 gives 1000 and 1500. These are stored in selectedPage
                // and pendingIndex and then used as the sticker container's width and height.
                PointF ratio = templateActivity.collageView.getRatio();
                float screenHeight = templateActivity.screenHeight;
                templateActivity.selectedPage = (int) (ratio.x * screenHeight);
                templateActivity.pendingIndex = (int) (ratio.y * screenHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templateActivity.stickerContainer.getLayoutParams();
                layoutParams.width = templateActivity.selectedPage;
                layoutParams.height = templateActivity.pendingIndex;
                templateActivity.stickerContainer.setLayoutParams(layoutParams);
                break;
            case 20:
                PickerPhotoActivity pickerPhotoActivity = (PickerPhotoActivity) callback;
                // 66 is View.FOCUS_RIGHT, so the scroll view jumps to its right end.
                pickerPhotoActivity.selectedScrollView.fullScroll(66);
                break;

            default:
                // Any action without its own case is treated as a popup holder.
                PopupWindowHolder popupWindowHolder = (PopupWindowHolder) callback;
                // A layout listener is added on every run, even when the popup is already showing.
                popupWindowHolder.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new PopupLayoutListener(popupWindowHolder));
                // The popup is shown only when it is not already showing and its anchor has a
                // window token, meaning the anchor is attached. It is then placed at offset 0,0
                // with gravity 0.
                if (!popupWindowHolder.isShowing()) {
                    IBinder windowToken = null;
                    View view = popupWindowHolder.anchorView;
                    if (view != null) {
                        windowToken = view.getWindowToken();
                    }
                    if (windowToken != null) {
                        popupWindowHolder.showAtLocation(view, 0, 0, 0);
                    }
                }
        }
    }
}

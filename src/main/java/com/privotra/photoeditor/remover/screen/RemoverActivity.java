/*
 * Hosts the background-remover editor: it builds a RemoverView eraser canvas, wires the tool
 * buttons and seek bars to it, and starts either ML segmentation or an ImageProcessTask on the
 * shared static sourceBitmap. The static fields sourceBitmap, useCachedResult, targetWidth and
 * targetHeight must be set before the activity starts, because onCreate and the Done handler read
 * them directly. Tool clicks go through onClick, which calls updateToolSelection to swap option
 * panels and then sets the view's mode. On Done, the edited bitmap is resized to the target size,
 * masked against the source and stored in a static field of the dialog named by the "openFrom"
 * extra.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ImageProcessTask;
import app.photoeditor.callbacks.RemoverBackgroundTask;
import app.photoeditor.callbacks.RemoverDelayTask;
import app.photoeditor.callbacks.RemoverFailureListener;
import app.photoeditor.callbacks.RemoverSeekBarListener;

import androidx.core.content.ContextCompat;

import app.util.BitmapScaler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.Task;

import com.google.android.gms.internal.ads.Ur;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;

import app.remover2.MotionInfo;
import app.remover2.RemoverView;
import app.remover2.ScaleListener;

import java.util.ArrayList;

import segmentation.SegmentationFailureCallback;

import app.editor.DripBackgroundDialog;
import app.editor.ArtDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.BackgroundEditorDialog;
import app.editor.WingsDialogFragment;

public class RemoverActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Input image shared with the caller; onCreate finishes at once when it is null, and it is
     * also what the auto-remove task and the final mask step read.
     */
    public static Bitmap sourceBitmap;
    /**
     * Chooses the start path in onCreate: false runs segmentImage with a loading dialog, true runs
     * ImageProcessTask without showing the dialog first.
     */
    public static boolean useCachedResult = true;
    /**
     * Value of the "openFrom" intent extra; on Done it selects which dialog's static field
     * receives the result, and null means the activity just finishes.
     */
    public String openFromSource;
    /**
     * Output size that the Done handler scales the edited bitmap to before masking.
     */
    public static int targetWidth;
    public static int targetHeight;
    public static BitmapShader checkerShader;
    public TextView magicBrushLabel;
    public RelativeLayout previewLayout, undoButton, redoButton;
    public RelativeLayout cutoutToolLayout,restoreToolLayout, magicBrushLayout, eraserToolLayout, edgeToolLayout, autoRemoveLayout;
    public RelativeLayout touchOverlayLayout;
    public int selectedTool;

    public int brushSize;
    public RemoverView drawView;
    public ImageView tempImageView;
    public SeekBar magicBrushSeekBar,restoreSeekBar,eraserSeekBar,edgeSeekBar,featherSeekBar;
    public LinearLayout magicBrushOptionsPanel,restoreOptionsPanel,eraserOptionsPanel;
    public TextView restoreLabel, eraserLabel, edgeLabel;

    public ImageView shareButton;
    public ImageView exportButton;
    public ImageView backButton, doneButton;
    public ImageView originalImageView;
    /**
     * Holds each intermediate stage of the Done pipeline in turn, ending as the masked output
     * handed to the caller.
     */
    public Bitmap resultBitmap = null;

    /**
     * Runs image segmentation asynchronously. Success goes to SegmentationFailureCallback, while
     * failure and cancellation both go to RemoverFailureListener. A null bitmap hides loading and
     * shows an error toast. A synchronous exception hides loading and shows an error toast. hideLoading
     * is called on these paths even when showLoading was skipped.
     */
    public final void segmentImage(Bitmap bitmap) {
        if (!useCachedResult) {
            showLoadingDialog();
        }
        try {
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
            MLImageSegmentationAnalyzer imageSegmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            if (bitmap != null) {
                MLImageSegmentationAnalyzer segmentator = imageSegmentationAnalyzer;
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                Task remoteSegmentTask = segmentator.asyncAnalyseFrame(frame);
                remoteSegmentTask.addOnSuccessListener(new SegmentationFailureCallback(this, 22, imageSegmentationAnalyzer));
                remoteSegmentTask.addOnFailureListener(new RemoverFailureListener(this));
                remoteSegmentTask.addOnCanceledListener(new RemoverFailureListener(this));
                // The success listener receives the analyzer as a constructor argument, while
                // these two extra listeners pass it to stopAnalyzer on the failure and cancel
                // paths.
                remoteSegmentTask.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(segmentator));
                remoteSegmentTask.addOnCanceledListener(() -> SegmentationFailureCallback.stopAnalyzer(segmentator));
            } else {
                SegmentationFailureCallback.stopAnalyzer(imageSegmentationAnalyzer);
                hideDialog();
                Toast.makeText(getApplicationContext(), R.string.process_error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            hideDialog();
            Toast.makeText(getApplicationContext(), R.string.process_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows at most one options panel and outlines the chosen tool with draw_round_stroke while
     * resetting the others to the selector background. Before a panel is shown, its seek bar is
     * synced to the view's current offset.
     */
    public final void updateToolSelection(int toolId) {
        if (toolId == R.id.remover_magic_layout) {
            // The offset is stored shifted by 150 on the bar, so an offset of 0 sets progress 150
            // and an offset of -150 sets progress 0.
            magicBrushSeekBar.setProgress(drawView.getOffset() + 150);
            magicBrushOptionsPanel.setVisibility(View.VISIBLE);
            restoreOptionsPanel.setVisibility(View.GONE);
            eraserOptionsPanel.setVisibility(View.GONE);
            restoreToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            eraserToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            edgeToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            magicBrushLayout.setBackgroundResource(R.drawable.draw_round_stroke);
        }
        // The edge tool reuses the magic-brush panel and seek bar, and only the highlighted button
        // differs.
        if (toolId == R.id.edgeToolLayout) {
            magicBrushSeekBar.setProgress(drawView.getOffset() + 150);
            magicBrushOptionsPanel.setVisibility(View.VISIBLE);
            restoreOptionsPanel.setVisibility(View.GONE);
            eraserOptionsPanel.setVisibility(View.GONE);
            restoreToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            eraserToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            edgeToolLayout.setBackgroundResource(R.drawable.draw_round_stroke);
            magicBrushLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
        }
        if (toolId == R.id.restoreLayout) {
            restoreSeekBar.setProgress(drawView.getOffset() + 150);
            magicBrushOptionsPanel.setVisibility(View.GONE);
            restoreOptionsPanel.setVisibility(View.VISIBLE);
            eraserOptionsPanel.setVisibility(View.GONE);
            restoreToolLayout.setBackgroundResource(R.drawable.draw_round_stroke);
            eraserToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            edgeToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            magicBrushLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
        }
        if (toolId == R.id.remover_erase_layout) {
            eraserSeekBar.setProgress(drawView.getOffset() + 150);
            magicBrushOptionsPanel.setVisibility(View.GONE);
            restoreOptionsPanel.setVisibility(View.GONE);
            eraserOptionsPanel.setVisibility(View.VISIBLE);
            restoreToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            eraserToolLayout.setBackgroundResource(R.drawable.draw_round_stroke);
            edgeToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            magicBrushLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
        }
        // Keep hides every panel and clears every highlight, leaving no tool outlined.
        if (toolId == R.id.btn_keep) {
            magicBrushOptionsPanel.setVisibility(View.GONE);
            restoreOptionsPanel.setVisibility(View.GONE);
            eraserOptionsPanel.setVisibility(View.GONE);
            restoreToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            eraserToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            edgeToolLayout.setBackgroundResource(R.drawable.selector_toolbox_item);
            magicBrushLayout.setBackgroundResource(R.drawable.selector_toolbox_item);

        }
        // These two actions hide the panels but leave the button highlights as they were.
        if(toolId == R.id.remover_layout || toolId == R.id.autoRemoverLayout){
            magicBrushOptionsPanel.setVisibility(View.GONE);
            restoreOptionsPanel.setVisibility(View.GONE);
            eraserOptionsPanel.setVisibility(View.GONE);
        }
    }
    /**
     * Dispatches every button on the screen. Each brush tool first updates the panels and then
     * sets the RemoverView mode; the values match the constants set in onCreate: 1 magic, 2
     * restore, 3 erase, 4 auto (the edge tool also uses 4), and 0 with the brush disabled.
     */
    @SuppressLint({"WrongConstant", "NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        // Drops a click that BaseActivity reports as following too soon after the previous one.
        if (isRapidClick()) return;
        // drawView is only built when onCreate found a source bitmap, so every action except Back
        // is refused with a toast while it is null.
        if (drawView == null && v.getId() != R.id.btnBack) {
            Toast.makeText(this, getResources().getString(R.string.err_default1), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            // Export and share run the same RemoverDelayTask off the UI thread, told apart by the
            // second argument: 1 for export, 0 for share.
            case R.id.btn_rm_export:
                new Thread(new RemoverDelayTask(this,1)).start();
                break;
            case R.id.btn_rm_share:
                new Thread(new RemoverDelayTask(this,0)).start();


                break;
            case R.id.btn_keep:
                // Brush is disabled and mode 0 is set, so touches stop editing the mask.
                drawView.setBrushEnabled(false);
                updateToolSelection(R.id.btn_keep);
                drawView.setMODE(0);
                drawView.invalidate();
                break;
            // Auto-remove puts the view in mode 4 and reruns ImageProcessTask on the source with
            // its flag set to true, unlike the onCreate call, which passes false.
            case R.id.autoRemoverLayout:
                updateToolSelection(R.id.autoRemoverLayout);
                drawView.setBrushEnabled(true);
                drawView.setMODE(4);
                drawView.invalidate();
                new ImageProcessTask(this, true, 1).execute(sourceBitmap);
                break;
            // Same mode as auto-remove, but no processing task is started.
            case R.id.edgeToolLayout:
                updateToolSelection(R.id.edgeToolLayout);
                drawView.setBrushEnabled(true);
                drawView.setMODE(4);
                drawView.invalidate();
                break;
            // The loading dialog is shown first, and the task is posted to drawView's message
            // queue, so it runs after this click handler returns.
            case R.id.remover_layout:
                showLoadingDialog();
                updateToolSelection(R.id.remover_layout);
                drawView.post(new RemoverBackgroundTask(this, 1));
                drawView.setBrushEnabled(false);
                drawView.setMODE(0);
                drawView.invalidate();
                break;

            case R.id.remover_erase_layout:
                updateToolSelection(R.id.remover_erase_layout);
                drawView.setBrushEnabled(true);
                // Removes any touch listener left on the overlay, so touches reach the canvas for
                // erasing; the magic brush does the same below.
                touchOverlayLayout.setOnTouchListener(null);
                drawView.setMODE(3);
                drawView.invalidate();
                break;

            case R.id.restoreLayout:
                updateToolSelection(R.id.restoreLayout);
                drawView.setBrushEnabled(true);
                drawView.setMODE(2);
                drawView.invalidate();
                break;

            case R.id.remover_magic_layout:
                updateToolSelection(R.id.remover_magic_layout);
                drawView.setBrushEnabled(true);
                touchOverlayLayout.setOnTouchListener(null);
                drawView.setMODE(1);
                drawView.invalidate();
                break;

            case R.id.btnBack:
                onBackPressed();
                break;

         case R.id.btnDone:
                // A null final bitmap means there is nothing to return, so the screen closes
                // without touching any caller field.
                resultBitmap = this.drawView.getFinalBitmap();
                if (resultBitmap == null) {
                    finish();
                    return;
                }
                try {
                    // Scale up with a padding border, crop the border off and fit to the target size
                    int removerPadding = BitmapScaler.convertDpToPixelSystem(this, 20f);
                    // The padding p is added on both sides. For example, with a 1000x800 target
                    // and p = 40, the bitmap is fitted into 1080x880, cropped from (40,40) by its
                    // size minus 80 each way, and then scaled to exactly 1000x800.
                    Bitmap bb = BitmapScaler.scaleToFit(resultBitmap, targetWidth + (removerPadding + removerPadding), targetHeight + (removerPadding + removerPadding));
                    resultBitmap = bb;
                    // resultBitmap was set to bb just above, so the height term reads the scaled
                    // bitmap's height, the same as the width term reads bb.
                    resultBitmap = Bitmap.createBitmap(bb, removerPadding, removerPadding, bb.getWidth() - (removerPadding + removerPadding), resultBitmap.getHeight() - (removerPadding + removerPadding));
                    resultBitmap = Bitmap.createScaledBitmap(resultBitmap, targetWidth, targetHeight,true);
                    // The resized result is combined with the original source through
                    // BitmapScaler.maskBitmap, so the returned image comes from sourceBitmap
                    // rather than from the canvas pixels alone.
                    resultBitmap = BitmapScaler.maskBitmap(sourceBitmap,resultBitmap);

                    // Only the five listed values store the result anywhere; any other non-null
                    // value still reaches showInterstitial, but without a hand-off.
                    if (openFromSource != null) {
                        if (openFromSource.equalsIgnoreCase("openFromDrip"))
                            DripBackgroundDialog.pendingBitmap = resultBitmap;
                        else if (openFromSource.equalsIgnoreCase("openFromWing"))
                            WingsDialogFragment.removedBitmap = resultBitmap;
                        else if (openFromSource.equalsIgnoreCase("openFromArt"))
                            ArtDialogFragment.editedBitmap = resultBitmap;
                        else if (openFromSource.equalsIgnoreCase("openFromBG"))
                            BackgroundEditorDialog.pickedBitmap = resultBitmap;
                        else if (openFromSource.equalsIgnoreCase("openFromMagic"))
                            FrameMagicFragment.cachedBitmap = resultBitmap;
                        showInterstitial(new Ur(this, 10), 90000);
                    } else finish();
                } catch (OutOfMemoryError outOfMemoryError) {
                    // When memory runs out during scaling or cropping, the activity closes and no
                    // caller field is assigned.
                    outOfMemoryError.printStackTrace();
                    finish();
                }

                break;
            case R.id.btn_undo:
                // true steps back through the view's history and false steps forward; the undo and
                // redo button animations are cleared either way.
                drawView.applyHistory(true);
                undoButton.clearAnimation();
                redoButton.clearAnimation();
                break;
            case R.id.btn_redo:
                drawView.applyHistory(false);
                undoButton.clearAnimation();
                redoButton.clearAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the editor only when sourceBitmap is set, so a relaunch without a source image just
     * finishes. Ads are shown first, then the RemoverView is filled with default state and paints,
     * the views are bound, and one of the two processing paths is started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sourceBitmap == null) {
            finish();
        } else {
            // Read once here; the Done handler compares it case-insensitively.
            openFromSource = getIntent().getStringExtra("openFrom");
            NativeLoader.INSTANCE.showNativeAds((ViewGroup) findViewById(R.id.layout_ads),R.layout.ad_banner,R.layout.ld_banner, NativeLoader.STYLE.BANNER);
            drawView = new RemoverView(this, null);
            // Default state of the eraser view
            drawView.imageBitmap = null;
            drawView.maskBitmap = null;
            drawView.outputBitmap = null;
            // These mode numbers are the values that onClick passes to setMODE for each tool.
            drawView.modeMagic = 1;
            drawView.modeErase = 3;
            drawView.modeAuto = 4;
            drawView.modeRestore = 2;
            drawView.threshold = 30;
            drawView.pointerX = 100.0F;
            drawView.pointerY = 100.0F;
            drawView.pathList = new ArrayList<>();
            drawView.brushSize = 18;
            drawView.eraseStrokeWidth = 18;
            drawView.undoStack = new ArrayList<>();
            drawView.redoStack = new ArrayList<>();
            // An index of -1 together with empty undo and redo lists marks a history with no
            // entries yet.
            drawView.historyIndex = -1;
            drawView.isTouching = false;
            drawView.isFirstDraw = true;
            new Path();
            drawView.borderPaint = new Paint();
            drawView.dashPaint = new Paint();
            // The 2 dp border width is kept as an int here and later converted to the stroke width
            // for both the border and dash paints.
            int borderWidthPx = drawView.borderWidth = BitmapScaler.convertDpToPixelSystem(drawView.getContext(), 2.0F);
            drawView.showBorder = true;
            drawView.isZooming = false;
            drawView.isDragging = false;
            drawView.showCursor = true;
            drawView.drawEnabled = true;
            drawView.showOffset = true;
            drawView.isProcessing = false;
            drawView.isFirstTouch = true;
            drawView.drawPath = new Path();
            drawView.pointList = new ArrayList<>();
            // Pinch zoom bounds passed to the view: from half size up to eight times.
            drawView.maxScale = 8.0F;
            drawView.minScale = 0.5F;
            drawView.lassoPoints = new ArrayList<>();
            drawView.viewWidth = 200;
            drawView.viewHeight = 200;
            drawView.bitmapPaint = new Paint();
            drawView.erasePaint = new Paint();
            drawView.progressDialog = null;
            drawView.lassoPath = new Path();
            drawView.cursorWidth = 18;
            drawView.cursorHeight = 18;
            drawView.hasChanges = false;
            drawView.actionList = new ArrayList<>();
            // brushType is static on RemoverView, so this resets it for every instance, not just
            // this one.
            RemoverView.brushType = 1;
            drawView.gestureDetector = new MotionInfo(new ScaleListener(drawView));
            drawView.activity = this;
            drawView.setFocusable(true);
            drawView.setFocusableInTouchMode(true);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The erase stroke is converted from brushSize before brushSize itself is overwritten,
            // so both end up as the same pixel value of 18 dp. Swapping the two lines would
            // convert the erase width twice.
            drawView.eraseStrokeWidth = BitmapScaler.dpToPx(drawView.getContext(), drawView.brushSize);
            drawView.brushSize = BitmapScaler.dpToPx(drawView.getContext(), drawView.brushSize);
            drawView.cursorWidth = BitmapScaler.convertDpToPixelSystem(drawView.getContext(), 50.0F);
            drawView.cursorHeight = BitmapScaler.convertDpToPixelSystem(drawView.getContext(), 50.0F);
            // A transparent stroke with the CLEAR transfer mode wipes the pixels it covers to full
            // transparency instead of painting over them.
            drawView.erasePaint.setAlpha(0);
            drawView.erasePaint.setColor(0);
            Paint.Style style = Paint.Style.STROKE;
            drawView.erasePaint.setStyle(style);
            drawView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
            drawView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
            drawView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawView.erasePaint.setAntiAlias(true);
            drawView.erasePaint.setStrokeWidth(drawView.eraseStrokeWidth / 1.0F);
            (drawView.borderPaint = new Paint()).setAntiAlias(true);
            Context context = drawView.getContext();
            drawView.borderPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
            drawView.borderPaint.setAntiAlias(true);
            drawView.borderPaint.setStyle(style);
            Paint.Join join = Paint.Join.MITER;
            drawView.borderPaint.setStrokeJoin(join);
            float borderStrokeWidth = borderWidthPx / 1.0F;
            drawView.borderPaint.setStrokeWidth(borderStrokeWidth);
            (drawView.dashPaint = new Paint()).setAntiAlias(true);
            drawView.dashPaint.setColor(ContextCompat.getColor(drawView.getContext(), R.color.main_color));
            drawView.dashPaint.setAntiAlias(true);
            drawView.dashPaint.setStyle(style);
            drawView.dashPaint.setStrokeJoin(join);
            drawView.dashPaint.setStrokeWidth(borderStrokeWidth);
            // The dash pattern draws 10 px on and 20 px off, using the same color and width as the
            // solid border.
            drawView.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 20.0F}, 0.0F));
            tempImageView = new ImageView(this);
            previewLayout = (RelativeLayout) findViewById(R.id.remover_layout);
            cutoutToolLayout = (RelativeLayout) findViewById(R.id.cutoutToolLayout);
            restoreToolLayout = (RelativeLayout) findViewById(R.id.restoreLayout);
            magicBrushLayout = (RelativeLayout) findViewById(R.id.remover_magic_layout);
            edgeToolLayout = (RelativeLayout) findViewById(R.id.edgeToolLayout);
            autoRemoveLayout = (RelativeLayout) findViewById(R.id.autoRemoverLayout);
            eraserToolLayout = (RelativeLayout) findViewById(R.id.remover_erase_layout);
            touchOverlayLayout = (RelativeLayout) findViewById(R.id.touchOverlayLayout);

            restoreOptionsPanel = (LinearLayout) findViewById(R.id.restoreOptionsPanel);
            magicBrushOptionsPanel = (LinearLayout) findViewById(R.id.magicBrushOptionsPanel);
            eraserOptionsPanel = (LinearLayout) findViewById(R.id.eraserOptionsPanel);

            undoButton = (RelativeLayout) findViewById(R.id.btn_undo);
            redoButton = (RelativeLayout) findViewById(R.id.btn_redo);
            exportButton = findViewById(R.id.btn_rm_export);
            shareButton = findViewById(R.id.btn_rm_share);
            backButton = findViewById(R.id.btnBack);
            doneButton = findViewById(R.id.btnDone);
            originalImageView = findViewById(R.id.remover_original);

            magicBrushLabel = (TextView) findViewById(R.id.magicBrushLabel);
            restoreLabel = (TextView) findViewById(R.id.restoreLabel);
            eraserLabel = (TextView) findViewById(R.id.eraserLabel);
            edgeLabel = (TextView) findViewById(R.id.edgeLabel);



            backButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            exportButton.setOnClickListener(this);
            // Share and export are wired to listeners but start disabled.
            shareButton.setEnabled(false);
            exportButton.setEnabled(false);
            doneButton.setOnClickListener(this);
            previewLayout.setOnClickListener(this);
            magicBrushLayout.setOnClickListener(this);

            restoreToolLayout.setOnClickListener(this);
            eraserToolLayout.setOnClickListener(this);
            edgeToolLayout.setOnClickListener(this);
            autoRemoveLayout.setOnClickListener(this);

            undoButton.setOnClickListener(this);
            redoButton.setOnClickListener(this);

            magicBrushSeekBar = (SeekBar) findViewById(R.id.magicBrushSeekBar);
            restoreSeekBar = (SeekBar) findViewById(R.id.restoreSeekBar);
            eraserSeekBar = (SeekBar) findViewById(R.id.eraserSeekBar);

            // One listener class serves all five bars; the index (0 magic, 1 restore, 2 eraser, 3
            // edge, 4 feather) tells it which setting to change.
            magicBrushSeekBar.setOnSeekBarChangeListener(new RemoverSeekBarListener(this, 0));
            restoreSeekBar.setOnSeekBarChangeListener(new RemoverSeekBarListener(this, 1));
            eraserSeekBar.setOnSeekBarChangeListener(new RemoverSeekBarListener(this, 2));
            edgeSeekBar = (SeekBar) findViewById(R.id.edgeSeekBar);
            edgeSeekBar.setOnSeekBarChangeListener(new RemoverSeekBarListener(this, 3));
            featherSeekBar = (SeekBar) findViewById(R.id.featherSeekBar);
            featherSeekBar.setOnSeekBarChangeListener(new RemoverSeekBarListener(this, 4));

            // Posted to the overlay's queue, so it runs on the UI thread after onCreate returns.
            touchOverlayLayout.post(new RemoverBackgroundTask(this, 0));
            // On the segmentation path the preview layout is also made visible; on the cached path
            // ImageProcessTask processes the source directly.
            if (!useCachedResult) {
                segmentImage(sourceBitmap);
                previewLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                new ImageProcessTask(this, false, 1).execute(sourceBitmap);
            }
        }
    }

    /**
     * Dismisses the canvas's progress dialog if it is still showing while the window exists. Any
     * exception is printed, so super.onDestroy always runs.
     */
    @Override
    public final void onDestroy() {
        try {
            if (drawView != null) {
                if (drawView.progressDialog != null && drawView.progressDialog.isShowing()) {
                    drawView.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_remover3;
    }
}

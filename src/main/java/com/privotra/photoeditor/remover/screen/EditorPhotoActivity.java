/*
 * Runs the photo editing screen. onCreate binds the views, registers the listener objects, sticker
 * icons, template and color lists and a BrushManager tied to the editor's drawing view. It then
 * either loads the photo path from the intent extras in the background or, in frame-magic mode
 * with no photo, opens a FrameMagicFragment. The panel methods (applyStickers, resetEditor,
 * showBrushTools, switchView) toggle visibility with slide animations, then reapply constraints
 * and post a refresh. onClick moves stroke groups between the drawing view's undo and redo stacks
 * and steps photoEditor.historyIndex through the saved history, and onDestroy recycles history
 * bitmaps. The slide helpers share and overwrite the slideUpAnimation field, so the animation
 * switchView plays depends on which helper ran last.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.ActivityCallback;
import app.photoeditor.callbacks.AddPersonClickListener;
import app.photoeditor.callbacks.AssetImageLoader;
import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ChangeBgResultClickListener;
import app.photoeditor.callbacks.EditorBitmapCallback;
import app.photoeditor.callbacks.EditorCloseAdsCallback;
import app.photoeditor.callbacks.EditorImageListener;
import app.photoeditor.callbacks.EditorLayoutRunnable;
import app.photoeditor.callbacks.EditorResultListener;
import app.photoeditor.callbacks.EditorSeekBarListener;
import app.photoeditor.callbacks.EditorStateListener;
import app.photoeditor.callbacks.EditorToggleClickListener;
import app.photoeditor.callbacks.EditorToolClickListener;
import app.photoeditor.callbacks.NoOpAnimationListener;


import imaging.ImageEditCallback;
import app.segmentation.SegmentationListener;

import app.camera.CameraIntentHelper;
import app.tasks.LoaderCallbackTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import brush.BrushHost;
import drawing.BrushManager;
import drawing.BrushViewChangeListener;
import drawing.DrawingView;
import drawing.StrokeItem;
import drawing.OnUndoRedoListener;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.kL;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.huawei.hmf.tasks.Task;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.loader.BannerLoader;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.gpuimage.nativePort.CGENativeLibrary;
import com.privotra.libs.resource.models.sticker.ListStickers;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.views.RecyclerTabLayout;
import com.privotra.views.bubbletabbar.CreativeTabBar;

import app.core.HardnessSeekListener;
import app.core.SwitchableHandler;

import app.common.Interpolation;

import app.remover.Logger;

import app.resource.PrefsWriter;

import app.screen.ScreenInfo;

import popup.PopupWindowHolder;

import app.editor.BitmapCallback;
import app.editor.EditorHost;
import app.editor.FrameMagicFragment;
import app.editor.TextEditorFragment;
import editor.TouchHelper;

import app.editor.list.BitmapTarget;
import app.editor.list.ColorListAdapter;
import app.editor.list.PreviewAdapter;
import app.editor.list.SectionPagerAdapter;
import app.editor.list.TemplateListAdapter;
import app.editor.list.TextSelectListener;

import sticker.PageItem;
import sticker.StickerIcon;
import sticker.StickerView;

import article.SavedArticle;

import history.ArticleHistory;

import app.palette.ColorPalette;

import app.imageload.FileBitmapLoader;

import segmentation.SegmentSuccessListener;
import segmentation.SegmentationFailureCallback;

import navigation.BackPressCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import app.mode.MainActivityMode;

/**
 * EditorPhotoActivity
 *
 * Activity responsible for displaying and editing photos.
 * Includes logic for handling UI events, image processing, and navigation.
 */
public class EditorPhotoActivity extends BaseActivity implements BrushHost, View.OnClickListener, TouchHelper, TextSelectListener, BitmapCallback, ImageEditCallback, EditorHost {
    public static final int DEFAULT_TAB = 0;
    public PrefsWriter preferences;
    /**
     * Reset to 1 whenever the screen returns to the plain edit panel, as in resetEditor and
     * onBitmapReady.
     */
    public int editMode = 1;
    /**
     * Stays GO_EDIT unless onCreate finds a "MAIN_ACTIVITY" extra, which it parses with valueOf.
     */
    public MainActivityMode launchMode = MainActivityMode.GO_EDIT;
    public SectionPagerAdapter pagerAdapter;
    public PreviewAdapter tabAdapter;
    public PhotoEditorView photoEditor;
    public LinearLayout stickerPanel;
    public ImageView undoButton, redoButton, cancelButton;
    public RelativeLayout toolbarLayout;
    public RecyclerView colorList, effectList, filterList, overlayList, frameList;
    public ConstraintLayout bottomPanel, stickerLayout, mainPanel;
    public LinearLayout toolRowSecondary, emptyStatePanel, brushRow;
    public RelativeLayout contentView, toolRow;
    public SeekBar eraserBar, brushSizeBar, opacityBar, sizeBar;
    public ImageView brushButton, alignButton, rotateButton;
    public ViewFlipper toolFlipper;
    public TextView titleText;
    public Animation slideDownAnimation, slideUpAnimation, slideOutAnimation;
    public Guideline topGuideline, bottomGuideline;
    public CreativeTabBar tabBar;
    public BrushManager brushManager;
    public ConstraintLayout editPanel;
    public TextEditorFragment adController;
    public PopupWindowHolder lifecycleObserver;
    public final AtomicBoolean canProcess = new AtomicBoolean(true);
    /**
     * onCreate registers this instance as the editor's undo/redo listener. onClick later reads it
     * back from photoEditor.undoRedoListener and casts it to EditorResultListener to tint the
     * history icons, so the listener set there must stay of that type.
     */
    public final EditorResultListener undoRedoListener = new EditorResultListener(this);
    /**
     * One shared instance receives events from all four template list adapters built in onCreate.
     */
    public final EditorImageListener stickerCallback = new EditorImageListener(this);
    public final EditorResultListener historyListener = new EditorResultListener(this);
    /**
     * Handed to the FrameMagicFragment opened in frame-magic mode as its analysis task.
     */
    public final EditorStateListener frameMagicListener = new EditorStateListener(this);
    public final EditorImageListener resultCallback = new EditorImageListener(this);
    /**
     * Registered with CGENativeLibrary in onCreate as its image load callback.
     */
    public final AssetImageLoader imageLoadListener = new AssetImageLoader(this);

    /**
     * Shows either a collapsible banner or a native ad in the bottom ad container.
     */
    public static void showBottomAds(EditorPhotoActivity activity) {
        // The same container view receives either a collapsible banner or a native ad in banner
        // style, chosen by the global ad flag on each call.
        if (AdmobControl.Companion.getShowCollapseBanner()) {
            BannerLoader.INSTANCE.loadCollapseBannerAlwaysShow(activity, (ViewGroup) activity.findViewById(2131361977));
        } else {
            NativeLoader.INSTANCE.showNativeAdsMain((ViewGroup) activity.findViewById(2131361977), 2131558567,
                    2131558641, NativeLoader.STYLE.BANNER);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photo_editor;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so screen data is already set up when the base class's
        // onCreate runs.
        ScreenInfo.init(this);
        super.onCreate(savedInstanceState);

        preferences = new PrefsWriter(this, Context.MODE_PRIVATE, "my_resource_shared_prefernces");
        stickerPanel = findViewById(R.id.stickerPanel);
        tabBar = findViewById(R.id.TabBar);
        emptyStatePanel = findViewById(R.id.emptyStatePanel);
        photoEditor = findViewById(R.id.photoEditor);
        photoEditor.setVisibility(View.INVISIBLE);
        // The editor starts hidden, and the listener is attached before any image or history entry
        // exists.
        photoEditor.setUnDoReDoListener(undoRedoListener);
        effectList = findViewById(R.id.photoEffectList);
        filterList = findViewById(R.id.photoFilterList);
        overlayList = findViewById(R.id.photoOverlayList);
        frameList = findViewById(R.id.photoFrameList);
        brushRow = findViewById(R.id.brushrow);
        toolRowSecondary = findViewById(R.id.LayoutResize);
        topGuideline = findViewById(R.id.top_guideline);
        titleText = findViewById(R.id.title_text);
        toolRow = findViewById(R.id.LayoutBrushResize);
        bottomGuideline = findViewById(R.id.bottom_guideline);
        bottomPanel = findViewById(R.id.bottomPanel);
        stickerLayout = findViewById(R.id.stickerLayout);
        sizeBar = findViewById(R.id.PhotoEditorSizeSeekbar);
        // The general size bar starts hidden, while the brush, opacity and eraser bars stay as the
        // layout defines them.
        sizeBar.setVisibility(View.INVISIBLE);
        mainPanel = findViewById(R.id.mainPanel);
        colorList = findViewById(R.id.PhotoEditorBrushColorSelector);
        contentView = findViewById(R.id.PhotoEditorImageprocessFrame);
        alignButton = findViewById(R.id.BtnALign);
        rotateButton = findViewById(R.id.BtnRotete);
        brushButton = findViewById(R.id.BtnBrush);
        brushSizeBar = findViewById(R.id.PhotoEditorBrushSizeSeekbar);
        opacityBar = findViewById(R.id.PhotoEditorOpacitySeekbar);
        eraserBar = findViewById(R.id.PhotoEditorEraseSizeSeekbar);
        editPanel = findViewById(R.id.BodyEdit);
        // Read once at creation with false as the default when the key is absent, so a purchase
        // made later is not seen by this listener until the activity is recreated.
        boolean isPremium = purchaseStore.prefs.getBoolean("premiumPurchaseDone", false);
        findViewById(R.id.emptyStateSticker).setOnClickListener(new EditorToggleClickListener(this, isPremium));
        // The integer argument picks the action inside EditorToolClickListener: 0 text input, 1
        // brush, 2 align, 3 rotate, 4 remove sticker, 5 close, 6 undo, 7 redo. Each value is bound
        // to exactly one button here.
        findViewById(R.id.BtnInputText).setOnClickListener(new EditorToolClickListener(this, 0));
        brushButton.setOnClickListener(new EditorToolClickListener(this, 1));
        alignButton.setOnClickListener(new EditorToolClickListener(this, 2));
        rotateButton.setOnClickListener(new EditorToolClickListener(this, 3));
        // Indices 0 to 3 tell the shared listener class which bar changed: eraser, brush size,
        // opacity or general size.
        eraserBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 0));
        brushSizeBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 1));
        opacityBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 2));
        sizeBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 3));
        cancelButton = findViewById(R.id.removestickerbtn);
        cancelButton.setOnClickListener(new EditorToolClickListener(this, 4));
        ImageView closeButton = findViewById(R.id.closeBtn);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        closeButton.setOnClickListener(new EditorToolClickListener(this, 5));
        Drawable ref = ContextCompat.getDrawable(this, R.drawable.ic_delete_shadow_16dp);
        Drawable ref2 = ContextCompat.getDrawable(this, R.drawable.ic_rotate_corner_shadow_12dp);
        Drawable ref3 = ContextCompat.getDrawable(this, R.drawable.ic_flip_mirror_shadow_12dp);
        Drawable ref4 = ContextCompat.getDrawable(this, R.drawable.ic_rotate_shadow_12dp);
        Drawable ref5 = ContextCompat.getDrawable(this, R.drawable.ic_edit_shadow_12dp);
        Drawable ref6 = ContextCompat.getDrawable(this, R.drawable.ic_align_shadow_12dp);
        // Each sticker icon pairs a drawable with a numeric argument and a label, and gets its own
        // iconEvent handler that runs when the icon is used.
        StickerIcon deleteIcon = new StickerIcon(ref, 0, "REMOVE");
        deleteIcon.iconEvent = new SwitchableHandler(27, 0);
        StickerIcon flipHIcon = new StickerIcon(ref2, 3, "ZOOM");
        flipHIcon.iconEvent = new kL(29);
        StickerIcon flipVIcon = new StickerIcon(ref3, 1, "FLIP");
        flipVIcon.iconEvent = new SwitchableHandler(29);
        StickerIcon flipIcon = new StickerIcon(ref4, 3, "ROTATE");
        flipIcon.iconEvent = new kL(29);
        StickerIcon rotateIcon = new StickerIcon(ref5, 1, "EDIT");
        rotateIcon.iconEvent = new kL(28);
        StickerIcon alignIcon = new StickerIcon(ref6, 2, "ALIGN_HORIZONTALLY");
        alignIcon.iconEvent = new kL(26);
        // The list order is not the construction order: the "EDIT" icon comes before the "ROTATE"
        // icon.
        photoEditor.setIcons(Arrays.asList(deleteIcon, flipHIcon, flipVIcon, rotateIcon, flipIcon, alignIcon));

        photoEditor.setBackgroundColor(Color.TRANSPARENT);
        // Stickers start non-interactive; resetEditor turns interaction back on only when no
        // stickers remain.
        photoEditor.setStickerInteractive(false);
        StickerView stickerView = photoEditor.stickerView;
        stickerView.borderEnabled = true;
        // postInvalidate makes the sticker view redraw so the border setting takes effect.
        stickerView.postInvalidate();
        photoEditor.stickerView.operationListener = new EditorStateListener(this);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The same empty list goes to both the pager adapter and the tab adapter. applyStickers
        // checks both for emptiness before filling them, so the sticker pages are built at most
        // once while both hold items.
        ArrayList<PageItem> items = new ArrayList<>();
        pagerAdapter = new SectionPagerAdapter(this, items, this);
        viewPager.setAdapter(pagerAdapter);
        tabAdapter = new PreviewAdapter(viewPager, getApplicationContext(), items);
        RecyclerTabLayout tabLayout = findViewById(R.id.photoTabs);
        tabLayout.setUpWithAdapter(tabAdapter);
        tabLayout.setPositionThreshold(0.5f);
        findViewById(R.id.emptyStateBtn).setOnClickListener(new AddPersonClickListener(this));
        undoButton = findViewById(R.id.BtnUndo);
        undoButton.setOnClickListener(new EditorToolClickListener(this, 6));
        redoButton = findViewById(R.id.BtnRedo);
        redoButton.setOnClickListener(new EditorToolClickListener(this, 7));
        findViewById(R.id.ChangeBackgounrdBtn).setOnClickListener(new ChangeBgResultClickListener(this));
        // The toolbar buttons onClick switches on (back, brush undo/redo and apply, history
        // undo/redo, sticker apply) report to the activity itself.
        int[] toolbarIds = {R.id.back_button, R.id.back_image, R.id.close_button, R.id.brush_redo_button, R.id.brush_undo_button,
                R.id.redo_button, R.id.close_image, R.id.undo_button, R.id.save_button, R.id.save_text};
        // findViewById returns null for ids missing from the inflated layout; those buttons are
        // skipped instead of throwing a NullPointerException.
        for (int toolbarId : toolbarIds) {
            View toolbarButton = findViewById(toolbarId);
            if (toolbarButton != null) {
                toolbarButton.setOnClickListener(this);
            }
        }
        CGENativeLibrary.setLoadImageCallback(imageLoadListener, null);
        EditorImageListener stickerListener = stickerCallback;
        // The second argument tells each adapter which template kind it lists: 2 effects, 3
        // filters, 4 overlays, 5 frames. All four report to the same stickerCallback.
        TemplateListAdapter effectAdapter = new TemplateListAdapter(stickerListener, 2);
        TemplateListAdapter filterAdapter = new TemplateListAdapter(stickerListener, 3);
        TemplateListAdapter overlayAdapter = new TemplateListAdapter(stickerListener, 4);
        TemplateListAdapter frameAdapter = new TemplateListAdapter(stickerListener, 5);
        // These three are loaded once here, but slideDownShow, slideUp and slideUpHide replace
        // slideUpAnimation with freshly loaded animations.
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_hide);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_show);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
        toolFlipper = findViewById(R.id.toolFlipper);
        Interpolation.setLayoutManager(0, effectList);
        effectList.setAdapter(effectAdapter);
        Interpolation.setLayoutManager(0, filterList);
        filterList.setAdapter(filterAdapter);
        Interpolation.setLayoutManager(0, overlayList);
        overlayList.setAdapter(overlayAdapter);
        Interpolation.setLayoutManager(0, frameList);
        frameList.setAdapter(frameAdapter);
        CreativeTabBar tabBar = this.tabBar;
        tabBar.listener = new EditorBitmapCallback(this, 0);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, 0, false);
        Interpolation.setLayoutManager(0, colorList);
        colorList.setHasFixedSize(true);
        RecyclerView colorRecycler = colorList;
        getApplicationContext();
        // Color picks report back to this activity through the adapter's listener field.
        ColorListAdapter colorAdapter = new ColorListAdapter();
        colorAdapter.colors = ColorPalette.getColors();
        colorAdapter.listener = this;
        colorRecycler.setAdapter(colorAdapter);
        PhotoEditorView photoEditor = this.photoEditor;
        DrawingView brushDrawingView = photoEditor.getBrushDrawingView();
        photoEditor.getGLSurfaceView();
        // Wires the brush manager both ways. The drawing view reports changes to the manager, and
        // the manager knows the drawing view, its parent editor and this activity as host. The
        // brush undo/redo cases in onClick cast drawingView.changeListener to BrushManager, which
        // holds only while this manager is the registered listener.
        BrushManager brushManager = new BrushManager();
        brushManager.parentView = photoEditor;
        brushManager.drawingView = brushDrawingView;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        brushDrawingView.setBrushViewChangeListener(brushManager);
        // Both lists must exist before the brush undo case reads addedViews.size() and appends to
        // redoViews.
        brushManager.addedViews = new ArrayList<>();
        brushManager.redoViews = new ArrayList<>();
        this.brushManager = brushManager;
        brushManager.host = this;
        brushButton.setVisibility(View.GONE);
        Logger.configure(getApplicationContext(), 0);
        // onPause and onResume forward to this holder, which passes them on to its registered
        // observers, starting with the ActivityCallback added here.
        lifecycleObserver = new PopupWindowHolder(this);
        PopupWindowHolder observer = lifecycleObserver;
        observer.observers.add(new ActivityCallback(this, 1));
        Bundle extras = getIntent().getExtras();
        // Three outcomes. With a photo path, the file is decoded in the background and the result
        // handled by LoaderCallbackTask. Without one, frame-magic mode opens the fragment. Without
        // one in any other mode, nothing is loaded.
        if (extras != null) {
            String photoPath = extras.getString("SELECTED_PHOTOS");
            String modeName = getIntent().getStringExtra("MAIN_ACTIVITY");
            if (modeName == null) {
                launchMode = MainActivityMode.GO_EDIT;
            } else {
                // valueOf throws IllegalArgumentException when the extra names no MainActivityMode
                // constant.
                launchMode = MainActivityMode.valueOf(modeName);
            }
            if (photoPath == null) {
                if (launchMode == MainActivityMode.GO_FRAME_MAGIC) {
                    tabBar.post(new EditorLayoutRunnable(this, 1));
                    String frameData = extras.getString("DATA_PIP_MAGIC");
                    // -1 stands for no selected frame when the extra is absent.
                    int frameIndex = extras.getInt("DATA_PIP_MAGIC_POS", -1);
                    FrameMagicCategoryHomeModel category = null;
                    if (frameData != null) {
                        // The category stays null when no JSON was passed; otherwise Gson maps the
                        // string to the model.
                        category = (FrameMagicCategoryHomeModel) new com.google.gson.Gson().fromJson(frameData, FrameMagicCategoryHomeModel.class);
                    }
                    FrameMagicFragment fragment = new FrameMagicFragment();
                    // No photo exists in this path, so the fragment starts with no bitmap and is
                    // marked as analysing. Its results come back through frameMagicListener.
                    fragment.originalBitmap = null;
                    fragment.isAnalyzing = true;
                    fragment.isAdLoaded = true;
                    fragment.analysisTask = frameMagicListener;
                    fragment.categoryModel = category;
                    fragment.selectedFrameIndex = frameIndex;
                    fragment.show(getSupportFragmentManager(), FrameMagicFragment.class.getName());
                }
            } else {
                // The whole extras bundle travels with the task, so the code that handles the
                // decoded bitmap can still read the launch mode and other extras.
                LoaderCallbackTask task = new LoaderCallbackTask(this, extras, 20);
                new FileBitmapLoader(this, task).execute(photoPath);
            }
        }
        // Back presses go to BackPressCallback, registered against this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(5, this, true));
    }

    /**
     * Runs body segmentation on the bitmap and hands the result to the success listener.
     */
    public final void segmentImage(Bitmap bitmap, SegmentationListener callback, boolean isCutMode) {
        // The loading dialog is shown first. Each exit path below that fails hides it here, while
        // hiding it after success is left to the success listener.
        showLoadingDialog();
        try {
            // The setting asks for exact segmentation with the given scene and analyzer type.
            // Building it and the analyzer sits inside the try, so a failure there only shows the
            // error toast.
            MLImageSegmentationSetting settings = new MLImageSegmentationSetting.Factory()
                    .setExact(true)
                    .setScene(2)
                    .setAnalyzerType(0)
                    .create();
            MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(settings);

            // A null bitmap never reaches the analyzer: the analyzer is stopped right away, an
            // empty-photo toast shows and the dialog closes.
            if (bitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                Task task = analyzer.asyncAnalyseFrame(frame);
                // Success goes to SegmentSuccessListener together with the cut-mode flag, the
                // caller's callback and the analyzer.
                task.addOnSuccessListener(new SegmentSuccessListener(this, isCutMode, callback, analyzer, 2));
                // Failure and cancellation each have two listeners, one for the screen's reaction
                // and one that stops the analyzer.
                task.addOnFailureListener(new EditorBitmapCallback(this, 1));
                task.addOnCanceledListener(new EditorBitmapCallback(this, 2));
                task.addOnFailureListener(failure -> SegmentationFailureCallback.stopAnalyzer(analyzer));
                task.addOnCanceledListener(() -> SegmentationFailureCallback.stopAnalyzer(analyzer));
            } else {
                SegmentationFailureCallback.stopAnalyzer(analyzer);
                Toast.makeText(this, R.string.text_noti_photo_empty, Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        } catch (Exception e) {
            hideDialog();
            Toast.makeText(this, R.string.process_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the sticker panel and returns to the edit panel.
     */
    public final void resetEditor() {
        // Keeps the GL surface below the window's other views so the panels shown here are not
        // covered by it.
        photoEditor.getGLSurfaceView().setZOrderOnTop(false);
        // Three cases. With no stickers, the sticker panels are closed and stickers become
        // interactive. If the cancel button is showing, the pending stickers are dropped and the
        // panels closed. Otherwise the stickers are left in place.
        if (photoEditor.getStickers().isEmpty()) {
            emptyStatePanel.setVisibility(View.VISIBLE);
            slideUp(stickerPanel);
            slideDown(stickerLayout);
            photoEditor.setHandlingSticker(null);
            photoEditor.setStickerInteractive(true);
            editMode = 1;
        } else if (cancelButton.getVisibility() == View.VISIBLE) {
            photoEditor.getStickers().clear();
            slideUp(stickerPanel);
            slideDown(stickerLayout);
            photoEditor.setHandlingSticker(null);
            emptyStatePanel.setVisibility(View.VISIBLE);
            editMode = 1;
        } else {
            emptyStatePanel.setVisibility(View.GONE);
        }
        undoButton.setBackgroundResource(R.drawable.shape_gradient_main);
        // Whatever the branch, the cut result is dropped and the body layer hidden before the edit
        // panel slides back in.
        photoEditor.cutBitmap = null;
        photoEditor.setBodyVisibility(View.GONE);
        emptyStatePanel.setVisibility(View.VISIBLE);
        editMode = 1;
        slideDownShow(editPanel);
        // Reapplies the content constraints and then posts a refresh, because the panels around
        // the editor just changed size.
        updateConstraints();
        refreshView();
    }

    /**
     * Update ConstraintLayout programmatically
     * Applies new constraints based on the current layout
     */
    public final void updateConstraints() {
        ConstraintSet constraints = new ConstraintSet();
        // Cloning first keeps the constraints of every other child of bottomPanel; only the three
        // connections below are replaced.
        constraints.clone(bottomPanel);
        int topId = 3;
        int rightId = 2;
        // ConstraintSet side constants are 1 left, 2 right, 3 top and 4 bottom. The content view
        // is pinned left and right to bottomPanel, and its bottom to the top of bottomGuideline.
        constraints.connect(contentView.getId(), 1, bottomPanel.getId(), 1);
        constraints.connect(contentView.getId(), 4, bottomGuideline.getId(), topId);
        constraints.connect(contentView.getId(), rightId, bottomPanel.getId(), rightId);
        // applyTo writes the edited set back onto bottomPanel.
        constraints.applyTo(bottomPanel);
    }

    /**
     * Shows the brush tools with the first color selected.
     */
    public final void showBrushTools() {
        colorList.setVisibility(View.VISIBLE);
        // The list scrolls to the first color, and the adapter's selection is reset to 0 and
        // redrawn so the highlight matches the brush's default color.
        colorList.smoothScrollToPosition(0);
        ColorListAdapter adapter = (ColorListAdapter) colorList.getAdapter();
        if (adapter != null) {
            adapter.selectedPosition = 0;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Shows both resize rows and hides brushRow, then retints the buttons so brush and rotate
        // look selected and align looks idle.
        toolRow.setVisibility(View.VISIBLE);
        toolRowSecondary.setVisibility(View.VISIBLE);
        brushRow.setVisibility(View.GONE);

        brushButton.setColorFilter(ContextCompat.getColor(this, R.color.violet));
        brushButton.setBackgroundResource(R.drawable.shape_gradient_main);

        rotateButton.setBackgroundResource(R.drawable.shape_gradient_main);
        alignButton.setBackgroundResource(2131231006);
        rotateButton.setColorFilter(ContextCompat.getColor(this, R.color.violet));
        alignButton.setColorFilter(ContextCompat.getColor(this, R.color.text_color_light));
        DrawingView drawingView = brushManager.drawingView;
        if (drawingView != null) {
            // Turns on brush drawing with mode 1 only when the manager holds a drawing view;
            // otherwise only the UI changes.
            drawingView.setDrawMode(1);
            drawingView.setBrushDrawingMode(true);
        }
        // set default brush size
        brushSizeBar.setProgress(20);
    }

    /**
     * Fills the sticker pages from the response when they are still empty and shows the sticker panel.
     */
    public final void applyStickers(StickerResponse response) {
        // Pages are built only when at least one adapter is still empty; otherwise the existing
        // pages are kept and the panel is just shown.
        if (pagerAdapter.items.isEmpty() || tabAdapter.items.isEmpty()) {
            ArrayList<ListStickers> listStickers = response.getListStickers();
            // A missing or empty sticker list, or a null entry anywhere in it, returns before any
            // panel is shown. A null entry also discards the pages built so far.
            if (listStickers == null || listStickers.isEmpty()) return;
            ArrayList<PageItem> pageItems = new ArrayList<>();
            for (ListStickers i : listStickers) {
                if (i == null) return;
                // The tab thumbnail URL is startUrl + rootFolder + "/" + folder + "/" + icon.
                String thumbUrl = response.getStartUrl() + response.getRootFolder() + "/" + i.getFolder() + "/" + i.getIcon();
                ArrayList<String> stickerUrls = new ArrayList<>();

                // Sticker files are numbered from 1: with prefix "s" and totalImage 3, the page
                // gets .../s1.png, .../s2.png and .../s3.png. A totalImage of 0 or less gives an
                // empty page.
                for (int p = 1; p <= i.getTotalImage(); ++p) {
                    stickerUrls.add(response.getStartUrl() + response.getRootFolder() + "/" + i.getFolder() + "/" + response.getPrefix_() + p + ".png");
                }
                String nameEn = i.getNameEn();
                PageItem pageItem = new PageItem(thumbUrl, stickerUrls);
                pageItems.add(pageItem);
            }
            // Both adapters receive the same list; the tab adapter is refreshed with
            // notifyDataSetChanged.
            pagerAdapter.setItems(pageItems);
            tabAdapter.items = pageItems;
            tabAdapter.notifyDataSetChanged();
        }
        photoEditor.getGLSurfaceView().setZOrderOnTop(false);
        stickerLayout.setVisibility(View.VISIBLE);
        emptyStatePanel.setVisibility(View.VISIBLE);
        // Hides the edit panel and disables sticker dragging while the sticker browser is open;
        // resetEditor reverses these steps.
        slideUpHide(editPanel);
        photoEditor.setStickerInteractive(false);
        slideDown(stickerPanel);
        slideUp(stickerLayout);
        updateConstraints();
        refreshView();
    }

    /**
     * Loads an image as a bitmap and hands it to the listener.
     *
     * @param path      is the URL or file path of the image to load.
     * @param listener  is the callback to handle the loaded bitmap.
     * @param scaleDown when false, the image is loaded at 600x600.
     */
    public final void loadImage(String path, callbacks.BitmapCallback listener, boolean scaleDown) {
        com.bumptech.glide.request.RequestOptions myOptions = new com.bumptech.glide.request.RequestOptions();
        // scaleDown true keeps Glide's default sizing, while false caps the request at 600x600.
        // For example, onTextSelected passes true and onActivityResult passes false.
        if (!scaleDown)
            myOptions = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().override(600, 600);
        RequestBuilder request = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(path)
                .apply(myOptions);
        // The loaded bitmap reaches the listener through BitmapTarget.
        request.into(new BitmapTarget(this, 3, listener));
    }

    /**
     * Shows the given child of the tool flipper with the slide animations.
     */
    public final void switchView(int n) {
        ViewAnimator animator = toolFlipper;
        // Does nothing before the flipper exists. Values of n outside 0 to 4 change nothing.
        if (animator == null) return;
        int displayedChild = animator.getDisplayedChild();
        if (n == 0) {
            // Returning when the child is already shown keeps the slide animation from replaying
            // on the same panel.
            if (displayedChild == 0) return;
            // slideUpAnimation is read at call time, so it is whichever animation the slide
            // helpers stored last.
            toolFlipper.setInAnimation(slideUpAnimation);
            toolFlipper.setOutAnimation(slideOutAnimation);
            toolFlipper.setDisplayedChild(0);
        }
        if (n == 1) {
            if (displayedChild == 1) return;
            toolFlipper.setInAnimation(slideUpAnimation);
            toolFlipper.setOutAnimation(slideOutAnimation);
            toolFlipper.setDisplayedChild(1);
        }
        if (n == 2) {
            if (displayedChild == 2) return;
            toolFlipper.setInAnimation(slideUpAnimation);
            toolFlipper.setOutAnimation(slideOutAnimation);
            toolFlipper.setDisplayedChild(2);
        }
        if (n == 3) {
            if (displayedChild == 3) return;
            toolFlipper.setInAnimation(slideUpAnimation);
            toolFlipper.setOutAnimation(slideOutAnimation);
            toolFlipper.setDisplayedChild(3);
        }
        if (n == 4) {
            if (displayedChild == 4) return;
            toolFlipper.setInAnimation(slideUpAnimation);
            toolFlipper.setOutAnimation(slideOutAnimation);
            toolFlipper.setDisplayedChild(4);
        }
    }

    /**
     * Posts a layout refresh to the photo editor view.
     */
    public final void refreshView() {
        // Posting defers the refresh to a later pass of the UI message queue, after the visibility
        // and constraint changes just made.
        photoEditor.post(new EditorLayoutRunnable(this, 0));
    }

    @Override
    public final void onTextSelected(@NonNull String photoUrl) {
        // Loads the chosen image with default sizing and hands the bitmap to a new
        // EditorResultListener.
        loadImage(photoUrl, new EditorResultListener(this), true);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // A new source image puts the screen back in edit mode, then posts a refresh.
        photoEditor.setImageSource(bitmap);
        editMode = 1;
        refreshView();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only this one request code is handled. A result without extras, or without a photo path,
        // shows the corrupted-photo toast.
        if (requestCode == 2335) {
            if (data != null && data.getExtras() != null) {
                String filePath = data.getExtras().getString("SELECTED_PHOTOS");
                if (filePath == null) {
                    Logger.showToast(
                            this,
                            getString(R.string.selected_photo_is_corrupted)
                    );
                    return;
                }
                String resourceName = data.getExtras().getString("MAIN_ACTIVITY");
                // Without a mode name nothing loads; with one, the photo loads at 600x600 and goes
                // to CameraIntentHelper together with that mode.
                if (resourceName != null) {
                    loadImage(filePath, new CameraIntentHelper(this, resourceName, 20), false);
                }
            } else {
                Logger.showToast(
                        this,
                        getString(R.string.selected_photo_is_corrupted)
                );
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps arriving too soon after the previous one are dropped before any action runs.
        if (isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // These three buttons all run the normal back handling.
            case 2131362054:
            case 2131362311:
            case 2131362366:
                onBackPressed();
                return;
            case 2131362336: {
                // redo the last brush stroke
                DrawingView drawingView = brushManager.drawingView;
                if (drawingView != null) {
                    // A redo moves one whole stroke group. For example, with [s1, s2] on top of
                    // the redo stack, s1 and s2 are pushed onto drawnStrokes and the list [s1, s2]
                    // becomes the new top of the undo stack.
                    Stack redoStack = drawingView.redoStack;
                    if (!redoStack.empty()) {
                        List strokes = (List) redoStack.pop();
                        for (StrokeItem stroke : (List<StrokeItem>) strokes) {
                            drawingView.drawnStrokes.push(stroke);
                        }
                        drawingView.undoStack.push(strokes);
                        drawingView.invalidate();
                    }
                    // The manager is told about the drawing view even when the redo stack was
                    // empty.
                    BrushViewChangeListener changeListener = drawingView.changeListener;
                    if (changeListener != null) {
                        ((BrushManager) changeListener).onViewAdd(drawingView);
                    }
                    redoStack.empty();
                }
                return;
            }
            case 2131362337: {
                // undo the last brush stroke
                DrawingView drawingView = brushManager.drawingView;
                if (drawingView != null) {
                    // An undo pops one stroke group, saves it for redo and removes all of its
                    // strokes from drawnStrokes before redrawing.
                    Stack undoStack = drawingView.undoStack;
                    if (!undoStack.empty()) {
                        List strokes = (List) undoStack.pop();
                        drawingView.redoStack.push(strokes);
                        drawingView.drawnStrokes.removeAll(strokes);
                        drawingView.invalidate();
                    }
                    BrushViewChangeListener changeListener = drawingView.changeListener;
                    if (changeListener != null) {
                        BrushManager manager = (BrushManager) changeListener;
                        ArrayList addedViews = manager.addedViews;
                        // The manager's most recently added view is moved to redoViews. It is
                        // detached from the editor only when it is not a DrawingView, so the
                        // drawing surface itself stays in the layout.
                        if (addedViews.size() > 0) {
                            View removedView = (View) addedViews.remove(addedViews.size() - 1);
                            if (!(removedView instanceof DrawingView)) {
                                manager.parentView.removeView(removedView);
                            }
                            manager.redoViews.add(removedView);
                        }
                        if (manager.host != null) {
                            addedViews.size();
                            BrushHost host = manager.host;
                            addedViews.size();
                        }
                    }
                    undoStack.empty();
                }
                return;
            }
            case 2131362339: {
                PhotoEditorView photoEditor = this.photoEditor;
                ((EditorResultListener) photoEditor.undoRedoListener).setRedoIconTint(true);

                ArticleHistory history = photoEditor.articleHistory;
                // Steps forward only when a later entry exists. With 3 entries and historyIndex 1,
                // the index becomes 2 and entry 2 is shown; since 2 equals size - 1, the undo tint
                // is set to false, and it is set to true for any earlier index.
                if (history.articles.size() - 1 > photoEditor.historyIndex) {
                    photoEditor.historyIndex++;
                    SavedArticle entry = (SavedArticle) history.articles.get(photoEditor.historyIndex);
                    HardnessSeekListener item = photoEditor.imageState;
                    Bitmap bitmap = entry.bitmap;
                    item.currentBitmap = bitmap;
                    // The index and imageState always advance, but the view is redrawn only for a
                    // bitmap that is neither null nor recycled.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        photoEditor.setImageSourceUndoRedo(bitmap);
                        if (photoEditor.historyIndex == history.articles.size() - 1) {
                            OnUndoRedoListener listener = photoEditor.undoRedoListener;
                            if (listener != null) {
                                ((EditorResultListener) listener).setUndoIconTint(false);
                            }
                        } else {
                            OnUndoRedoListener listener = photoEditor.undoRedoListener;
                            if (listener != null) {
                                ((EditorResultListener) listener).setUndoIconTint(true);
                            }
                        }
                    }
                }
                refreshView();
                return;
            }
            case 2131362351:
                // Both close paths go through the interstitial check with the same numeric
                // argument and differ only in the EditorCloseAdsCallback mode.
                showInterstitialIfAllowed(new EditorCloseAdsCallback(this, 0), 90000);
                return;
            case 2131362359: {
                PhotoEditorView photoEditor = this.photoEditor;
                ((EditorResultListener) photoEditor.undoRedoListener).setUndoIconTint(true);

                // Steps back only from index 1 or higher. From index 2 it moves to 1 and keeps the
                // redo tint on; reaching 0 turns the redo tint off.
                if (photoEditor.historyIndex >= 1) {
                    photoEditor.historyIndex--;
                    SavedArticle entry = (SavedArticle) photoEditor.articleHistory.articles.get(photoEditor.historyIndex);
                    HardnessSeekListener item = photoEditor.imageState;
                    Bitmap bitmap = entry.bitmap;
                    item.currentBitmap = bitmap;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        photoEditor.setImageSourceUndoRedo(bitmap);
                        if (photoEditor.historyIndex == 0) {
                            OnUndoRedoListener listener = photoEditor.undoRedoListener;
                            if (listener != null) {
                                ((EditorResultListener) listener).setRedoIconTint(false);
                            }
                        } else {
                            OnUndoRedoListener listener = photoEditor.undoRedoListener;
                            if (listener != null) {
                                ((EditorResultListener) listener).setRedoIconTint(true);
                            }
                        }
                    }
                }
                refreshView();
                return;
            }
            case 2131362376:
            case 2131362799:
                showInterstitialIfAllowed(new EditorCloseAdsCallback(this, 1), 90000);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        // Recycles every history bitmap except the one the editor currently shows, before the base
        // class tears the activity down.
        List<SavedArticle> entries = photoEditor.getSavedArticles();
        if (entries != null && entries.size() > 0) {
            for (SavedArticle entry : entries) {
                Bitmap bitmap = entry.bitmap;
                if (bitmap != null && bitmap != photoEditor.getCurrentBitmap()) {
                    bitmap.recycle();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause is forwarded only after the base class has paused.
        lifecycleObserver.pause();
    }

    @Override
    public final void onRequestPermissionsResult(int n, String[] stringArray, int[] nArray) {
        super.onRequestPermissionsResult(n, stringArray, nArray);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume is forwarded only after the base class has resumed.
        lifecycleObserver.resume();
    }

    /**
     * Hides the view with the slide-down animation.
     */
    public void slideDown(View view) {
        // The view is set GONE before the animation starts. slideDownAnimation is shared by every
        // caller, so a new listener replaces the previous one.
        view.setVisibility(View.GONE);
        view.startAnimation(slideDownAnimation);
        slideDownAnimation.setAnimationListener(new NoOpAnimationListener());
    }

    /**
     * Shows the view with the slide-down animation.
     */
    public void slideDownShow(View view) {
        view.setVisibility(View.VISIBLE);
        // Loads a new animation on every call and stores it in slideUpAnimation, replacing what
        // switchView will use next.
        Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_down_show);
        slideUpAnimation = animation;
        view.startAnimation(animation);
    }

    /**
     * This method is used to slide up the view from down
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // Also replaces slideUpAnimation with a freshly loaded instance, so each view gets its own
        // animation object.
        Animation animation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up_show);
        slideUpAnimation = animation2;
        view.startAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new NoOpAnimationListener());
    }

    /**
     * Hides the view with the slide-up animation.
     */
    public void slideUpHide(View view) {
        view.setVisibility(View.GONE);
        // Stores the hide animation in slideUpAnimation too, so a following switchView plays this
        // hide animation as its in-animation until another helper replaces it.
        Animation animation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up_hide);
        slideUpAnimation = animation2;
        view.startAnimation(slideUpAnimation);
    }
}

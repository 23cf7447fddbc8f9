/*
 * Hosts the background editor: the cut-out picture is placed on a canvas view where the user
 * chooses a plain colour, a downloaded backdrop, a ratio and extra stickers. onCreateView builds
 * the UI only when sourceBitmap is usable, and dismisses the dialog otherwise. Results from other
 * screens come back through onActivityResult as new stickers or as images to load. segmentImage
 * runs the ML Kit segmentation and hands its outcome to callback objects. The tab methods
 * (showAdjustPanel, showEffectPanel, showSubPanel, populateResources) each set every tab
 * background and panel visibility, so exactly one panel shows afterwards.
 */
package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.kL;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.ResourceModel;
import com.privotra.libs.resource.models.ResourceStyle;
import com.privotra.photoeditor.remover.module.editor.PhotoBackgroundView;
import com.privotra.photoeditor.remover.screen.RemoverActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.editor.core.ActionDispatcher;
import app.editor.list.ColorAdapter;
import app.editor.list.ItemAdapter;
import app.editor.list.ItemSelectListener;
import app.editor.list.OnSelectionListener;
import app.editor.list.BackgroundColorItem;
import app.editor.list.RatioSelectListener;
import app.editor.list.SelectionInfo;
import app.editor.list.TemplateListAdapter;
import app.ui.AlertHelper;
import com.huawei.hmf.tasks.Task;
import app.photoeditor.callbacks.BaseActivity;
import bitmaps.BitmapUtils;
import app.helper.EditorHelper;
import app.colorpicker.ColorPickerDialog;
import app.core.EventDispatcher2;
import app.core.HardnessSeekListener;
import app.core.SizeSeekListener;
import app.core.SwitchableHandler;
import app.device.DeviceInfo;
import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;
import com.privotra.colorpickerview.flag.ColorFlagView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.data.ItemData;
import app.common.Interpolation;
import app.imageload.FileBitmapLoader;
import app.remover.Logger;
import app.mode.MainActivityMode;
import app.model.ColorItem;
import network.RetrofitHelper;
import app.ratio.LayoutSelection;
import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.screen.ScreenInfo;
import app.sticker.StickerDrawable;
import sticker.StickerIcon;
import app.sticker.Sticker;
import app.tasks2.NextAttemptTask;
import threading.UiRunnable;
import picker.touch.StickerCallback;
import segmentation.SegmentationFailureCallback;

public class BackgroundEditorDialog extends BaseDialogFragment
        implements RatioSelectListener, OnSelectionListener, ItemSelectListener, StickerCallback {
    /**
     * Static hand-off slot that onActivityResult reads for request code 1024; it is only read here
     * and is not cleared after use.
     */
    public static Bitmap pickedBitmap;
    /**
     * Preferences writer created in onCreateView, so it is null until a valid source bitmap has
     * been set up.
     */
    public PrefsWriter resourcePrefs;
    public Bitmap sourceBitmap;
    /**
     * Holds the prepared form of pickedBitmap after request 1024; it stays null if
     * BitmapUtils.prepare returned null, and then no sticker is added.
     */
    public Bitmap stickerBitmap;
    public Bitmap resultBitmap;
    public ImageView tabEdit;
    public ImageView tabIcons;
    public ImageView tabBackgrounds;
    public ImageView tabFrames;
    public ImageView tabSky;
    public PhotoBackgroundView backgroundView;
    public ConstraintLayout layoutRoot;
    public RelativeLayout layoutCanvas;
    public ColorAdapter colorAdapter;
    public EditorHelper bitmapCallback;
    public RecyclerView listItems;
    public RecyclerView listCategories;
    public LinearLayout layoutPanelHost;
    public ConstraintLayout layoutBottomBar;
    public LinearLayout layoutEffects;
    public LinearLayout layoutIconsPanel;
    public LinearLayout layoutTextPanel;
    public ItemAdapter itemAdapter;

    public View panelNone;
    public View panelSize;
    public View panelRotate;
    public View panelOpacity;
    public View panelCustom;
    public View panelFlip;

    public SeekBar seekMain;
    public SeekBar seekSecond;
    public SeekBar seekThird;
    public SeekBar seekFourth;

    public TemplateListAdapter templateAdapter;
    public RecyclerView listBackgrounds;
    public RecyclerView listFrames;
    public RecyclerView listSky;

    /**
     * Number of item cells that share the screen width: populateResources sizes each cell as
     * ScreenInfo.width / 6, for example 1080 px gives 180 px.
     */
    public final int itemCount = 6;
    /**
     * Category names for the template list: "None" first, then one name per ResourceModel in the
     * order received.
     */
    public final ArrayList resourceList = new ArrayList();
    /**
     * Last value given to setPanelEnabled; starts true, matching the "no background" start mode
     * described on setColorMode.
     */
    public boolean panelEnabled = true;
    /**
     * Guard for applyStickerBitmap: that method does nothing unless this is true, and it resets it
     * to false once a sticker bitmap is applied.
     */
    public boolean stickerPending = false;
    public final BackgroundEditorTabClickListener itemClickListener = new BackgroundEditorTabClickListener(this);
    /**
     * Flat list shown in the item adapter: two "None" entries, then every item of every category,
     * with the first item of each category flagged.
     */
    public final ArrayList itemList = new ArrayList();
    /**
     * Kept in a field, unlike the other seek listeners, because resetSeekRange detaches it and
     * then reattaches this same instance to seekMain.
     */
    public final StickerAdjustSeekListener mainSeekListener = new StickerAdjustSeekListener(this, 2);

    /**
     * Static helper that opens the adjust panel: every tab gets the background resource the other
     * methods use for tabs that are not highlighted, and only layoutPanelHost stays visible (0 is
     * VISIBLE, 4 is INVISIBLE).
     */
    public static void showAdjustPanel(final BackgroundEditorDialog backgroundEditorDialog) {
        backgroundEditorDialog.tabEdit.setBackgroundResource(2131230998);
        backgroundEditorDialog.tabIcons.setBackgroundResource(2131230998);
        backgroundEditorDialog.tabBackgrounds.setBackgroundResource(2131230998);
        backgroundEditorDialog.tabSky.setBackgroundResource(2131230998);
        backgroundEditorDialog.tabFrames.setBackgroundResource(2131230998);
        backgroundEditorDialog.layoutPanelHost.setVisibility(0);
        backgroundEditorDialog.layoutIconsPanel.setVisibility(4);
        backgroundEditorDialog.listBackgrounds.setVisibility(4);
        backgroundEditorDialog.listFrames.setVisibility(4);
        backgroundEditorDialog.listSky.setVisibility(4);
        backgroundEditorDialog.layoutTextPanel.setVisibility(4);
        // The main seek bar runs inversely to opacity when a sticker is selected: opacity 255
        // gives progress 0, and opacity 55 gives progress 200. With no sticker selected the bar
        // keeps its old value.
        final Sticker currentSticker = backgroundEditorDialog.backgroundView.getCurrentSticker();
        if (currentSticker != null) {
            backgroundEditorDialog.seekMain.setProgress(255 - currentSticker.getOpacity());
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1) {
            final Bitmap images_BITMAP = RemoverActivity.sourceBitmap;
            if (requestCode == 1024) {
                final Bitmap picked = BackgroundEditorDialog.pickedBitmap;
                if (picked != null) {
                    // The picked image goes through BitmapUtils.prepare before use, and its
                    // result, not pickedBitmap itself, becomes the sticker.
                    final Bitmap bitmap = BitmapUtils.prepare(picked);
                    this.stickerBitmap = bitmap;
                    if (bitmap != null) {
                        // The bitmap is wrapped in a BitmapDrawable using the activity's
                        // resources, so the sticker's drawable is a BitmapDrawable;
                        // applyStickerBitmap casts to that type later.
                        this.backgroundView.addSticker(new StickerDrawable(new BitmapDrawable(this.activity.getResources(), bitmap)));
                    }
                }
            }
            // This is a separate if, not an else: a result is checked against both request codes
            // in turn.
            if (requestCode == 2335) {
                if (intent.getExtras() != null) {
                    // SELECTED_PHOTOS carries the chosen image as a single string that is passed
                    // on to both loaders.
                    final String photos = intent.getExtras().getString("SELECTED_PHOTOS");
                    if (photos != null) {
                        final String activityMode = intent.getExtras().getString("MAIN_ACTIVITY");
                        if (activityMode != null) {
                            // MainActivityMode.valueOf throws IllegalArgumentException when the
                            // extra is not the name of an enum constant, so the mode string must
                            // match exactly.
                            if (MainActivityMode.valueOf(activityMode) == MainActivityMode.GO_CHANGE_BG_ADD_PERSON) {
                                // Loads the file off the UI thread; the loaded bitmap is delivered
                                // to SizeSeekListener in mode 11.
                                new FileBitmapLoader(this.activity, new SizeSeekListener(this, 11)).execute(photos);
                            }
                            if (MainActivityMode.valueOf(activityMode) == MainActivityMode.GO_CHANGE_BG_RESULT) {
                                // The loader is shown before the asynchronous image request.
                                // BitmapTargetCallback receives the result, sized from
                                // DeviceInfo.getImageSize(3) in both dimensions.
                                this.setLoading(true);
                                final int size = DeviceInfo.getImageSize(3);
                                final BitmapTargetCallback target = new BitmapTargetCallback(this, 0);
                                final com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                                        .asBitmap().override(size, size)).load(photos).diskCacheStrategy(DiskCacheStrategy.NONE);
                                request.into(target);
                            }
                        }
                    } else {
                        // Reached when extras exist but hold no SELECTED_PHOTOS string.
                        Logger.showToast(this.activity, this.getResources().getString(2131951910));
                    }
                } else {
                    // Reached when the result intent has no extras at all; the alert uses the same
                    // message resource as the toast above.
                    final BaseActivity activity = this.activity;
                    AlertHelper.showAlert(activity, 2131951910, activity);
                }
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        final Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            // Must run before the content is attached: 1 is Window.FEATURE_NO_TITLE, and the 1024
            // flag pair is WindowManager.LayoutParams.FLAG_FULLSCREEN.
            currentDialog.getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        final View view = layoutInflater.inflate(2131558501, viewGroup, false);
        // The editor is only set up when a usable source bitmap was handed in.
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            // Places a banner-style native ad in the container view before the editor widgets are
            // bound.
            NativeLoader.INSTANCE.showNativeAdsWithTagMain((ViewGroup) view.findViewById(2131361977), 2131558567, 2131558641, NativeLoader.STYLE.BANNER, "BaseDialogFragment");
            this.resourcePrefs = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");
            this.layoutRoot = (ConstraintLayout) view.findViewById(2131362525);
            this.tabEdit = (ImageView) view.findViewById(2131362290);
            this.tabIcons = (ImageView) view.findViewById(2131363050);
            this.tabBackgrounds = (ImageView) view.findViewById(2131363051);
            this.tabSky = (ImageView) view.findViewById(2131363053);
            this.tabFrames = (ImageView) view.findViewById(2131363052);
            // All five tabs share one click listener, which tells them apart by the clicked view.
            this.tabIcons.setOnClickListener(this.itemClickListener);
            this.tabBackgrounds.setOnClickListener(this.itemClickListener);
            this.tabSky.setOnClickListener(this.itemClickListener);
            this.tabFrames.setOnClickListener(this.itemClickListener);
            this.tabEdit.setOnClickListener(this.itemClickListener);
            this.layoutIconsPanel = (LinearLayout) view.findViewById(2131362510);
            this.layoutTextPanel = (LinearLayout) view.findViewById(2131362511);

            this.listBackgrounds = (RecyclerView) view.findViewById(2131362721);
            this.listFrames = (RecyclerView) view.findViewById(2131362726);
            this.listSky = (RecyclerView) view.findViewById(2131362725);
            (this.backgroundView = (PhotoBackgroundView) view.findViewById(2131362681)).setVisibility(4);
            // Order in this array sets the order passed to setIcons; the integer given to each
            // StickerIcon is its own argument and differs from the array index.
            final StickerIcon[] icons = new StickerIcon[4];
            final StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this.activity, 2131231440), 0, "REMOVE");
            removeIcon.iconEvent = new kL(27);
            icons[0] = removeIcon;
            final StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this.activity, 2131231445), 3, "ZOOM");
            zoomIcon.iconEvent = new kL(29);
            icons[1] = zoomIcon;
            final StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this.activity, 2131231443), 1, "FLIP");
            flipIcon.iconEvent = new SwitchableHandler(29);
            icons[2] = flipIcon;
            final StickerIcon duplicateIcon = new StickerIcon(ContextCompat.getDrawable(this.activity, 2131231441), 2, "DUPLICATE");
            duplicateIcon.iconEvent = new SwitchableHandler(28, 0);
            icons[3] = duplicateIcon;
            this.backgroundView.setIcons(Arrays.asList(icons));
            this.backgroundView.setBackgroundColor(0);
            this.backgroundView.setImageBackgroundResource(2131100538);
            this.backgroundView.setBgBackgroundDrawable(ContextCompat.getDrawable(this.activity, 2131231040));
            // The border is turned off and the icons on, with a redraw requested after each
            // change.
            this.backgroundView.borderEnabled = false;
            this.backgroundView.invalidate();
            this.backgroundView.iconsEnabled = true;
            this.backgroundView.postInvalidate();
            // The dialog itself receives touches on the backdrop, through its StickerCallback
            // role.
            this.backgroundView.setBgBackgroundOnTouchListener(this);
            // Canvas operations are routed through ActionDispatcher in mode 14.
            this.backgroundView.operationListener = new ActionDispatcher(this, 14);
            this.layoutCanvas = (RelativeLayout) view.findViewById(2131362780);
            listItems = (RecyclerView) view.findViewById(2131362698);
            listCategories = (RecyclerView) view.findViewById(2131362713);
            layoutPanelHost = (LinearLayout) view.findViewById(2131362464);
            layoutBottomBar = (ConstraintLayout) view.findViewById(2131362069);
            layoutEffects = (LinearLayout) view.findViewById(2131362463);

            this.seekMain = (SeekBar) view.findViewById(2131362856);
            this.seekSecond = (SeekBar) view.findViewById(2131362858);
            this.seekThird = (SeekBar) view.findViewById(2131362806);
            this.seekFourth = (SeekBar) view.findViewById(2131362805);
            final LinearLayout optionRouteFirst = (LinearLayout) view.findViewById(2131362521);
            final LinearLayout optionRouteSecond = (LinearLayout) view.findViewById(2131362517);
            final LinearLayout optionToolFifth = (LinearLayout) view.findViewById(2131362518);
            final LinearLayout optionToolSixth = (LinearLayout) view.findViewById(2131362522);
            final LinearLayout optionToolSeventh = (LinearLayout) view.findViewById(2131362519);
            final LinearLayout optionToolEighth = (LinearLayout) view.findViewById(2131362520);
            (this.panelNone = view.findViewById(2131362398)).setVisibility(0);
            this.panelSize = view.findViewById(2131362393);
            this.panelRotate = view.findViewById(2131362395);
            this.panelOpacity = view.findViewById(2131362399);
            this.panelCustom = view.findViewById(2131362396);
            this.panelFlip = view.findViewById(2131362397);

            // Each seek bar gets its own StickerAdjustSeekListener mode (3, 0, 1); seekMain uses
            // mode 2 through the shared field.
            this.seekSecond.setOnSeekBarChangeListener(new StickerAdjustSeekListener(this, 3));
            this.seekFourth.setOnSeekBarChangeListener(new StickerAdjustSeekListener(this, 0));
            this.seekThird.setOnSeekBarChangeListener(new StickerAdjustSeekListener(this, 1));
            this.seekMain.setOnSeekBarChangeListener(this.mainSeekListener);
            // The two routing options also get their own view, so the listener can act on the view
            // that was clicked.
            optionRouteFirst.setOnClickListener(new RoutingClickListener(this, 0, optionRouteFirst));
            optionRouteSecond.setOnClickListener(new RoutingClickListener(this, 1, optionRouteSecond));
            optionToolFifth.setOnClickListener(new BackgroundEditorActionClickListener(this, 5));
            optionToolSixth.setOnClickListener(new BackgroundEditorActionClickListener(this, 6));
            optionToolSeventh.setOnClickListener(new BackgroundEditorActionClickListener(this, 7));
            optionToolEighth.setOnClickListener(new BackgroundEditorActionClickListener(this, 8));
            view.findViewById(2131362314).setOnClickListener(new BackgroundEditorActionClickListener(this, 0));
            view.findViewById(2131362354).setOnClickListener(new BackgroundEditorActionClickListener(this, 1));
            view.findViewById(2131362304).setOnClickListener(new BackgroundEditorActionClickListener(this, 2));
            view.findViewById(2131362319).setOnClickListener(new BackgroundEditorActionClickListener(this, 3));
            view.findViewById(2131362288).setOnClickListener(new BackgroundEditorActionClickListener(this, 4));
            // View.post queues this on the UI message queue, so the setup task in mode 0 runs
            // after onCreateView has returned and the view is attached.
            this.backgroundView.post(new EditorSetupTask(this, 0));
            return view;
        }
        // Without a usable source bitmap the dialog closes, but the inflated view is still
        // returned because onCreateView must return one.
        this.dismissDialog();
        return view;
    }

    @Override
    public final void onItemSelected(final SelectionInfo selectionInfo) {
        // Choosing a backdrop image leaves "no background" mode and deselects any sticker before
        // the new backdrop is set.
        this.setPanelEnabled(false);
        this.backgroundView.setHandlingSticker(null);
        this.backgroundView.setImageBackgroundResource(2131100538);
        // The selection's position is used directly as the backdrop resource.
        this.backgroundView.setBgBackgroundResource(selectionInfo.position);
    }

    /**
     * Resets seekMain to the default for whichever option panel is visible, checked in a fixed
     * order where the first visible panel wins.
     */
    public final void resetSeekRange() {
        // The listener is removed first so that setMax and setProgress below do not reach
        // mainSeekListener and change the sticker.
        this.seekMain.setOnSeekBarChangeListener(null);
        if (this.panelNone.getVisibility() == 0) {
            // With panelNone showing, the range is 0..255 at 0, which is the inverse-opacity
            // reading of a fully opaque sticker (255 - 255 = 0).
            this.seekMain.setMax(255);
            this.seekMain.setProgress(0);
        } else if (this.panelSize.getVisibility() == 0) {
            // The other panels centre the bar: range 0..200 at 100. If no panel is visible, the
            // max and progress stay as they were.
            this.seekMain.setMax(200);
            this.seekMain.setProgress(100);
        } else if (this.panelRotate.getVisibility() == 0) {
            this.seekMain.setMax(200);
            this.seekMain.setProgress(100);
        } else if (this.panelOpacity.getVisibility() == 0) {
            this.seekMain.setMax(200);
            this.seekMain.setProgress(100);
        } else if (this.panelCustom.getVisibility() == 0) {
            this.seekMain.setMax(200);
            this.seekMain.setProgress(100);
        } else if (this.panelFlip.getVisibility() == 0) {
            this.seekMain.setMax(200);
            this.seekMain.setProgress(100);
        }
        this.seekMain.setOnSeekBarChangeListener(this.mainSeekListener);
    }

    /**
     * Shows the loader and starts an asynchronous segmentation of the bitmap; the loader is hidden
     * by the callbacks or by the failure paths here.
     */
    public final void segmentImage(final Bitmap bitmap) {
        this.setLoading(true);
        try {
            // The analyzer is set up for exact segmentation with scene 2 and analyzer type 0,
            // values defined by the ML Kit setting factory.
            final MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setExact(true).setScene(2).setAnalyzerType(0).create();
            final MLImageSegmentationAnalyzer imageSegmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            if (bitmap != null) {
                final Task task = imageSegmentationAnalyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create());
                // Success and failure both go to BackgroundEditorSegmentationCallback, which gets
                // the analyzer so it can be released afterwards.
                task.addOnSuccessListener(new BackgroundEditorSegmentationCallback(this, imageSegmentationAnalyzer));
                task.addOnFailureListener(new BackgroundEditorSegmentationCallback(this, imageSegmentationAnalyzer));
                task.addOnCanceledListener(new EditorCallbacks(this));
                // On cancel, one listener notifies the dialog and a second stops the analyzer
                // through SegmentationFailureCallback.
                task.addOnCanceledListener(() -> SegmentationFailureCallback.stopAnalyzer(imageSegmentationAnalyzer));
            } else {
                // A null bitmap skips analysis: a short toast (duration 0), then the unused
                // analyzer is stopped, and the IOException from stop is ignored.
                Toast.makeText(this.activity, 2131952320, 0).show();
                if (imageSegmentationAnalyzer != null) {
                    try {
                        imageSegmentationAnalyzer.stop();
                    } catch (IOException ex) {
                    }
                }
                this.setLoading(false);
                // The dialog stays open if stickers are already on the canvas, so earlier work is
                // kept; it closes only when the canvas is empty.
                if (this.backgroundView.getStickerCount() > 0) {
                    return;
                }
                this.dismissDialog();
            }
        } catch (Exception ex2) {
            this.setLoading(false);
            Toast.makeText(this.activity, 2131952320, 0).show();
            this.dismissDialog();
        }
    }

    /**
     * Builds the item and category lists from downloaded resource models and switches the UI to
     * the icons tab.
     */
    public final void populateResources(final ArrayList list) {
        // resourceList is cleared before the size check, so an empty input empties it while
        // itemList and the adapters keep their old contents.
        this.resourceList.clear();
        if (list.size() < 1) {
            return;
        }
        this.itemList.clear();
        this.tabIcons.setVisibility(0);
        this.tabIcons.setBackgroundResource(2131230997);
        this.tabEdit.setBackgroundResource(2131230998);
        this.tabBackgrounds.setBackgroundResource(2131230998);
        this.tabSky.setBackgroundResource(2131230998);
        this.tabFrames.setBackgroundResource(2131230998);
        this.layoutIconsPanel.setVisibility(0);
        this.listBackgrounds.setVisibility(4);
        this.listFrames.setVisibility(4);
        this.listSky.setVisibility(4);
        this.layoutPanelHost.setVisibility(4);
        this.layoutTextPanel.setVisibility(4);
        this.itemList.add(new ColorItem("None", new ItemData("", "", "", 3), false));
        this.itemList.add(new ColorItem("None", new ItemData("", "", "", 3), false));
        this.resourceList.add("None");
        for (int i = 0; i < list.size(); ++i) {
            final ResourceModel resourceModel = (ResourceModel) list.get(i);
            // Every item of every category becomes one ColorItem tagged with its category name; j
            // == 0 marks the first item of each category. For example, categories of 3 and 2 items
            // add 5 entries after the two leading "None" entries.
            for (int j = 0; j < resourceModel.getItems().size(); ++j) {
                final ResourceModel.ItemModel itemModel = (ResourceModel.ItemModel) resourceModel.getItems().get(j);
                final String categoryName = resourceModel.getName();
                final ItemData itemData = new ItemData(itemModel.getName(), itemModel.getThumb(), itemModel.getData(), 3);
                itemModel.getFolder();
                this.itemList.add(new ColorItem(categoryName, itemData, j == 0));
            }
            this.resourceList.add(resourceModel.getName());
        }
        // Integer division: each cell is one sixth of the screen width, with any remainder
        // dropped.
        final int width = ScreenInfo.width / itemCount;
        this.itemAdapter = new ItemAdapter(this.activity, width, new EventDispatcher2(this, 11), 0);
        ItemAdapter itemAdapter = this.itemAdapter;
        ArrayList itemList = this.itemList;

        itemAdapter.setItems(itemList);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the list scrolls sideways.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        listCategories.setLayoutManager(layoutManager);
        listCategories.setHasFixedSize(true);
        listCategories.setAdapter(this.itemAdapter);
        // The category adapter is given the item list's layout manager and the cell width, so the
        // task it is given can work on the item list.
        this.templateAdapter = new TemplateListAdapter(this.resourceList, new NextAttemptTask(this, layoutManager, width, 1), 1);
        Interpolation.setLayoutManager(0, listItems);
        listItems.setAdapter(this.templateAdapter);
        // A scroll listener on the item list ties it back to this dialog.
        listCategories.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 1));
    }

    /**
     * The flag is stored at once, but the UI work is posted to layoutCanvas, so it runs later on
     * the UI thread.
     */
    public final void setPanelEnabled(final boolean panelEnabled) {
        this.panelEnabled = panelEnabled;
        this.layoutCanvas.post(new com.applovin.impl.F1_2(5, this, panelEnabled));
    }

    /**
     * Color mode is "no background", as the dialog starts: the checker with no picture over it on
     * screen, and panelEnabled set, so that BitmapWorker clears the checker before the capture and
     * the picture handed back has a transparent surround.
     */
    public final void setColorMode(final boolean colorMode) {
        this.setPanelEnabled(colorMode);
        this.backgroundView.setImageBackgroundResource(2131100538);
        this.backgroundView.setBgBackgroundDrawable(ContextCompat.getDrawable(this.activity, 2131231040));
    }

    /**
     * Brings the sticker panel in line with the selection after the backdrop was touched: with
     * no sticker selected any more its option panels hide. panelEnabled, the background mode,
     * stays as it is.
     */
    public final void updateStickerControls() {
        // Passes whether a sticker is selected into the same posted task that setPanelEnabled
        // uses, without changing the stored panelEnabled.
        this.layoutCanvas.post(new com.applovin.impl.F1_2(5, this, this.backgroundView.getCurrentSticker() != null));
    }

    /**
     * Downloads the backdrop list with Retrofit over an OkHttp client with a 5 s connect timeout
     * and a 10 s write timeout; a further 30 s limit is passed to buildClient.
     */
    public final void loadBackgrounds() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final TimeUnit unit = TimeUnit.SECONDS;
        final OkHttpClient client = RetrofitHelper.buildClient(builder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        final ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"),
                Constants.EMPTY, '/', retrofitBuilder, client), ResourceApi.class, "create(...)");
        final HardnessSeekListener callback = new HardnessSeekListener(this, 10);
        // The style is fixed to BACKGROUND, so only getBackgrounds is called here; the other
        // branches cover the remaining enum values.
        final ResourceStyle style = ResourceStyle.BACKGROUND;

        final Call call;
        switch (style) {
            case BACKGROUND:
                call = api.getBackgrounds();
                break;
            case FRAME:
                call = api.getFrames();
                break;
            case SKY:
                call = api.getSkies();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The call is asynchronous; its result is handed to HardnessSeekListener in mode 10
        // through the wrapping callback.
        call.enqueue(new androidx.recyclerview.widget.Q_2(callback, 1));
    }

    @Override
    public final void onItemSelected(final BackgroundColorItem optionItem2) {
        // An item whose subtitle is "Color" opens the colour picker instead of applying a colour
        // directly.
        if (optionItem2.subtitle.equals("Color")) {
            final EditorCallbacks listener = new EditorCallbacks(this);
            final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity);
            // The positive button wraps an EditorCallbacks listener, which receives the picked
            // colour.
            colorPickerDialog.setButton(this.activity.getResources().getString(2131951825), new ValueHolder(listener, 0));
            final String negativeText = this.activity.getResources().getString(2131951826);
            final DialogDismissListener dismissListener = new DialogDismissListener(0);
            colorPickerDialog.setNegativeButton(negativeText, dismissListener);
            // The flag view shows the colour under the picker's selector while dragging.
            colorPickerDialog.colorPickerView.setFlagView(new ColorFlagView(this.activity));
            colorPickerDialog.create().show();
        } else {
            // For other items titleResId is passed as the colour for the backdrop, after leaving
            // "no background" mode and deselecting any sticker.
            final int titleResId = optionItem2.titleResId;
            this.setPanelEnabled(false);
            this.backgroundView.setHandlingSticker(null);
            this.backgroundView.setImageBackgroundResource(2131100538);
            this.backgroundView.setBgBackgroundColor(titleResId);
        }
    }

    /**
     * Hides every option panel; after this, resetSeekRange and applyStickerBitmap find no visible
     * panel.
     */
    public final void hideAllPanels() {
        panelNone.setVisibility(4);
        panelSize.setVisibility(4);
        panelRotate.setVisibility(4);
        panelCustom.setVisibility(4);
        panelFlip.setVisibility(4);
        panelOpacity.setVisibility(4);
    }

    @Override
    public final void onRatioSelected(final LayoutSelection layoutSelection) {
        // Builds a ConstraintLayout ratio string, for example width 4 and height 5 gives "4:5".
        final String ratio = layoutSelection.width + ":" + layoutSelection.height;
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.layoutCanvas.getLayoutParams();
        layoutParams.dimensionRatio = ratio;
        // Setting the params again triggers a new layout; EditorSetupTask in mode 1 is posted so
        // it runs after the canvas has its new size.
        this.layoutCanvas.setLayoutParams(layoutParams);
        this.layoutCanvas.post(new EditorSetupTask(this, 1));
    }

    /**
     * Applies a pending sticker change once: it needs stickerPending set and a sticker selected,
     * otherwise nothing changes.
     */
    public final void applyStickerBitmap() {
        if (!this.stickerPending) {
            return;
        }
        final Sticker currentSticker = this.backgroundView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        // Casts the drawable to BitmapDrawable, so every sticker reaching here must hold one;
        // stickers added in onActivityResult do.
        final Bitmap bitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
        // Width and height checks accept any bitmap, since Bitmap sizes are never negative.
        if (bitmap != null && bitmap.getWidth() >= 0 && bitmap.getHeight() >= 0) {
            this.stickerPending = false;
            if (this.panelNone.getVisibility() == 0) {
                // The same bitmap is wrapped in a new BitmapDrawable whichever panel is visible;
                // with no panel visible the old drawable is kept.
                currentSticker.setDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
            } else if (this.panelSize.getVisibility() == 0) {
                currentSticker.setDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
            } else if (this.panelRotate.getVisibility() == 0) {
                currentSticker.setDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
            } else if (this.panelOpacity.getVisibility() == 0) {
                currentSticker.setDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
            } else if (this.panelCustom.getVisibility() == 0) {
                currentSticker.setDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
            } else if (this.panelFlip.getVisibility() == 0) {
                currentSticker.setDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
            }
            // The colour filter is cleared and seekMain hidden (8 is GONE) even when no panel
            // matched above.
            currentSticker.getDrawable().setColorFilter(null);
            this.seekMain.setVisibility(8);
        }
    }

    public final void showEffectPanel() {
        // itemAdapter is only created by a non-empty populateResources call; until then the
        // backgrounds list is shown instead.
        if (this.itemAdapter == null) {
            this.showSubPanel();
            return;
        }
        this.tabEdit.setBackgroundResource(2131230998);
        this.tabIcons.setBackgroundResource(2131230997);
        this.tabBackgrounds.setBackgroundResource(2131230998);
        this.tabSky.setBackgroundResource(2131230998);
        this.tabFrames.setBackgroundResource(2131230998);
        this.layoutPanelHost.setVisibility(4);
        this.layoutIconsPanel.setVisibility(0);
        this.listBackgrounds.setVisibility(4);
        this.listFrames.setVisibility(4);
        this.listSky.setVisibility(4);
        this.layoutTextPanel.setVisibility(4);
    }

    /**
     * Highlights the backgrounds tab and shows listBackgrounds, with all other panels and lists
     * hidden.
     */
    public final void showSubPanel() {
        this.tabEdit.setBackgroundResource(2131230998);
        this.tabIcons.setBackgroundResource(2131230998);
        this.tabBackgrounds.setBackgroundResource(2131230997);
        this.tabSky.setBackgroundResource(2131230998);
        this.tabFrames.setBackgroundResource(2131230998);
        this.layoutPanelHost.setVisibility(4);
        this.layoutIconsPanel.setVisibility(4);
        this.listBackgrounds.setVisibility(0);
        this.listFrames.setVisibility(4);
        this.listSky.setVisibility(4);
        this.layoutTextPanel.setVisibility(4);
    }

    public final void setLoading(final boolean loading) {
        (this.activity).runOnUiThread(new UiRunnable(9, this, loading));
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // Cancelling the dialog tells the editor helper to reset its edit, if one was given, and
        // hides any loader still showing.
        if (this.bitmapCallback != null) {
            this.bitmapCallback.onEditReset();
        }
        this.setLoading(false);
    }
}

/*
 * Lets the user fill a frame template with photos and decorate it with stickers. onCreate builds
 * the sticker view, the sticker tabs and the tool bars. It then reads a template category as JSON,
 * plus an index, from the intent and hands that frame item to applyTemplate. applyTemplate resets
 * maskBitmaps and frameBitmaps and starts one Glide load per mask URL and per frame URL, plus a
 * background load. onTemplateBitmapLoaded builds or refreshes the CollageView once loadedCount
 * reaches totalItemCount. Photos come back through onActivityResult from the picker that
 * openPhotoPicker starts, and viewMode and currentPanel decide which panel shows and what back
 * does.
 */
package com.privotra.photoeditor.remover.screen;

import app.util.ViewUtils;

import toolbar.ListSource;
import toolbar.ToolbarSource;

import app.splash.ClickAction;

import androidx.core.content.ContextCompat;

import scrolling.ScrollRunnable;

import kotlin.jvm.internal.Intrinsics;

import sticker.StickerIcon;
import sticker.PageItem;
import sticker.StickerView;

import com.bumptech.glide.request.RequestOptions;

import callbacks.BitmapCallback;

import tasks.LayoutTask;

import com.google.gson.Gson;

import app.device.DeviceInfo;

import popup.PopupWindowHolder;

import app.screen.ScreenInfo;

import app.util.BitmapScaler;

import com.google.gson.reflect.TypeToken;

import app.album.ItemClickSupport;

import results.PhotoResultCallback;

import actions.ActionRunnable;

import app.core.SizeSeekListener;
import app.core.SwitchableHandler;

import app.editor.list.BitmapTarget;
import app.editor.list.PreviewAdapter;
import app.editor.list.SectionPagerAdapter;
import app.editor.list.TemplateListAdapter;
import app.editor.list.ToolbarAdapter;

import app.photoeditor.callbacks.ActivityCallback;
import app.photoeditor.callbacks.BaseActivity;
import ui.BitmapListener;
import app.photoeditor.callbacks.ChangeBackgroundClickListener;
import callbacks.CollageClickListener;
import app.photoeditor.callbacks.ImageLoadTask;
import callbacks.LayoutListener;
import callbacks.TemplateLoadCallback;
import app.photoeditor.callbacks.TemplateStickerCallback;

import app.picker.PickerController;

import app.remover.Logger;

import app.resource.PrefsWriter;

import collage.CanvasSize;
import collage.CollageView;

import editor.EditorSession;
import editor.ReplacePhotoTarget;

import u6.PhotoItem;

import com.applovin.impl.F1_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.kL;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.sticker.ListStickers;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;
import com.privotra.photoeditor.remover.views.RecyclerTabLayout;

import segmentation.SegmentationFailureCallback;

import app.mode.MainActivityMode;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Acts as both ToolbarSource and ListSource, so the two ToolbarAdapter instances made in onCreate
 * can each report back to this activity through a different interface.
 */
public class TemplateActivity extends BaseActivity implements View.OnClickListener, ToolbarSource, ListSource {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Common
     */
    public RelativeLayout collageContainer;
    public StickerView stickerView;
    public RelativeLayout stickerContainer;
    public ConstraintLayout bottomBar;
    /**
     * Group used by showCurrentPanel: the mask tool bar and the option panel, added in onCreate.
     */
    public final ArrayList<View> visibleViews = new ArrayList<>();
    //Default
    public final ArrayList<View> defaultViews = new ArrayList<>();
    public LinearLayout defaultPanel;
    public RecyclerView collageRecycler;
    public int selectedPage = DEFAULT_INDEX;
    public int pendingIndex = DEFAULT_INDEX;

    public PrefsWriter preferenceStore;
    public PopupWindowHolder lifecycleHelper;
    public EditorSession editorSession;
    /**
     * Collage
     */
    public final CanvasSize aspectRatio = new CanvasSize(9, 16);
    public CollageView collageView;
    public TemplateListAdapter collageAdapter;
    public int screenWidth, screenHeight;
    public Bitmap backgroundBitmap = null;
    /**
     * Slot lists for the current template. applyTemplate fills them with one null per URL before
     * loading, so every index exists before any load finishes.
     */
    public final ArrayList<Bitmap> maskBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * Load counter compared with totalItemCount. onTemplateBitmapLoaded builds the collage only
     * once loadedCount >= totalItemCount.
     */
    public int loadedCount = 0;
    /**
     * Mask count plus frame count of the current template. The background load is not included, so
     * 3 masks and 2 frames give 5.
     */
    public int totalItemCount;
    public boolean isLoading = false;
    /**
     * Photos placed in the collage cells, handed to CollageView through setmBitmapList. It may
     * still be null, which is why onActivityResult checks it before clearing.
     */
    public List bitmapList;

    public final LayoutTask postLayoutTask;
    public final TemplateStickerCallback collageListener;

    public String selectedName;
    /**
     * Photos already picked. openPhotoPicker serializes them as a List of PhotoItem for the
     * picker, and their count sets the square load size of a single replacement.
     */
    public ArrayList selectedItems;
    /**
     * Tab
     */
    public SectionPagerAdapter pagerAdapter;
    public PreviewAdapter tabAdapter;

    /**
     * Replace
     */
    public RecyclerView maskRecycler;
    public RelativeLayout optionPanel;

    /**
     * A value of 1 selects the option-panel mode: showCurrentPanel shows optionPanel, and back
     * refreshes the template instead of leaving. Any other value uses the mask tool bar.
     */
    public int viewMode;

    public View currentPanel;

    /** The text editor opened from the tool bar, while it is shown. */
    public app.editor.TextEditorFragment pendingTask;

    /**
     * Both listener fields are final, so they are made here. postLayoutTask must exist before
     * onCreate hands it to SectionPagerAdapter.
     */
    public TemplateActivity() {
        this.collageListener = new TemplateStickerCallback(this);
        this.postLayoutTask = new LayoutTask(this, 2);
        this.selectedItems = new ArrayList();
    }

    // Builds or refreshes the collage once every template bitmap has been loaded
    public static void onTemplateBitmapLoaded(TemplateActivity activity, ClickAction action) {
        // Every load result can call this. Until loadedCount reaches totalItemCount it does
        // nothing, so the collage is built once per template, from complete lists.
        if (activity.loadedCount >= activity.totalItemCount) {
            activity.setLoading(false);
            ArrayList masks = activity.maskBitmaps;
            // With no masks there is nothing to lay out, so an error message is shown instead of a
            // view.
            if (masks.size() == 0) {
                Logger.showMessage(activity.getApplicationContext(), activity.getString(R.string.error_default));
            } else {
                // The container holds only the collage view. It is removed here and added again at
                // the end, so it is never attached twice.
                if (activity.collageContainer.getChildCount() > 0) {
                    activity.collageContainer.removeAllViews();
                }
                CollageView collage = activity.collageView;
                ArrayList frames = activity.frameBitmaps;
                // For the first template the view is created; later templates reuse it and only
                // swap its masks, frames and photos.
                if (collage == null) {
                    // These are copies, so changes the view makes to its own lists leave
                    // maskBitmaps and frameBitmaps as loaded. replaceCellBitmap relies on that
                    // when it copies maskBitmaps again.
                    ArrayList maskCopy = new ArrayList<>(masks);
                    ArrayList frameCopy = new ArrayList<>(frames);
                    Bitmap background = activity.backgroundBitmap;
                    int width = activity.screenWidth;
                    int height = activity.screenHeight;
                    CanvasSize ratio = activity.aspectRatio;
                    activity.collageView = new CollageView(activity, maskCopy, frameCopy, background, width, height, ratio);
                    // Posted to the sticker container, so it runs after the current work on the UI
                    // thread rather than inside this call.
                    activity.stickerContainer.post(new DispatchRunnable(activity, 21));
                } else {
                    collage.setMaskBitmaps(new ArrayList<>(masks));
                    activity.collageView.setFrameBitmap(new ArrayList<>(frames));
                    activity.collageView.setmBitmapList(activity.bitmapList);
                }
                // When the template came from a tap in the list, the highlight moves: the old row
                // and the new row are both rebound, so one loses the selected look and the other
                // gains it. For example, with row 2 selected and row 5 tapped, rows 2 and 5 are
                // rebound.
                if (action != null) {
                    TemplateListAdapter adapter = ((TemplateActivity) action.owner).collageAdapter;
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = action.position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                // The listener is set and the view added on every build, since the view was
                // detached above.
                activity.collageView.setListener(activity.collageListener);
                activity.collageContainer.addView(activity.collageView);
            }
        }
    }

    /**
     * Switches the visible tool area by viewMode. Each branch acts only when its target is not
     * already VISIBLE (0), so repeated calls change nothing.
     */
    public static void showCurrentPanel(TemplateActivity activity) {
        if (activity.viewMode == 1) {
            if (activity.optionPanel.getVisibility() != 0) {
                ViewUtils.showOnly(activity.optionPanel, activity.visibleViews);
                ViewUtils.hide(activity.currentPanel);
            }
        } else {
            if (activity.maskRecycler.getVisibility() != 0) {
                ViewUtils.showOnly(activity.maskRecycler, activity.visibleViews);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.main_example_1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ScreenInfo.init(this);

        super.onCreate(savedInstanceState);
        NativeLoader.INSTANCE.showNativeAds((ViewGroup) findViewById(R.id.containBanner), R.layout.layout_loadding_banner,
                R.layout.layout_native_medium, NativeLoader.STYLE.BANNER);

        String title = getString(R.string.title_editor_2);
        TextView titleText = titleView;
        if (titleText != null) {
            titleText.setText(title);
        }

        preferenceStore = new PrefsWriter(this, 0, "my_resource_shared_prefernces");

        // The canvas is square, with both sides taken from the screen width. A 1080 px wide screen
        // gives 1080 x 1080.
        screenWidth = screenHeight = ScreenInfo.width;
        bottomBar = findViewById(R.id.bottomBar);
        Logger.configure(getApplicationContext(), 0);


        (this.lifecycleHelper = new PopupWindowHolder(this))
                .observers.add(new ActivityCallback(this, 2));
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);

        defaultPanel = findViewById(R.id.defaultEditContainer);
        collageRecycler = findViewById(R.id.collageRecycler);

        collageContainer = findViewById(R.id.collageContainer);
        RelativeLayout root = findViewById(R.id.collageRoot);

        // LayoutListener receives the root view so it can act after the root has been measured,
        // since sizes are not known during onCreate.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, root));

        defaultViews.add(defaultPanel);
        stickerContainer = findViewById(R.id.stickerContainer);
        stickerView = new StickerView(this, null);
        stickerView.setShowIcons(true);
        stickerView.setShowBorder(true);
        // -1, -1 is MATCH_PARENT for both sides, and rule 13 with -1 is CENTER_IN_PARENT set to
        // TRUE, so the sticker view fills its container and is centred in it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(13, -1);
        stickerContainer.addView(stickerView, params);

        StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0, "REMOVE");
        removeIcon.iconEvent = new SwitchableHandler(27, 0);
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3, "ZOOM");
        zoomIcon.iconEvent = new kL(29);
        StickerIcon alignIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 2, "ALIGN_HORIZONTALLY");
        alignIcon.iconEvent = new kL(26);
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_rotate_white_18dp), 3, "ROTATE");
        rotateIcon.iconEvent = new kL(29);
        StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_pencil_edit_button), 1, "EDIT");
        editIcon.iconEvent = new kL(28);
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_horizontal_white_24dp), 1, "FLIP");
        flipIcon.iconEvent = new SwitchableHandler(29);
        stickerView.setIcons(Arrays.asList(removeIcon, zoomIcon, alignIcon, editIcon, rotateIcon, flipIcon));

        // This second TemplateStickerCallback instance, separate from collageListener, receives
        // the sticker view's operations.
        stickerView.operationListener = new TemplateStickerCallback(this);


        ViewPager shadeParent = findViewById(R.id.tabLayoutViewPager);
        // Đặt các tab layout vào tabview
        ArrayList sectionList = new ArrayList();


        // The pager and the tab strip share sectionList. It is empty here, and loadStickers fills
        // both later.
        pagerAdapter = new SectionPagerAdapter(this, sectionList, postLayoutTask);
        shadeParent.setAdapter(pagerAdapter);

        tabAdapter = new PreviewAdapter(shadeParent, getApplicationContext(), sectionList);
        RecyclerTabLayout center = findViewById(R.id.tabLayout);
        center.setUpWithAdapter(tabAdapter);
        center.setPositionThreshold(0.5F);

        findViewById(R.id.btnBackground).setOnClickListener(new ChangeBackgroundClickListener(this));
        findViewById(R.id.btnCollage).setOnClickListener(new CollageClickListener(this));

        currentPanel = null;

        maskRecycler = findViewById(R.id.maskRecycler);
        // The casts pick the constructor overload. This adapter reports to the activity as a
        // ToolbarSource, the one below as a ListSource.
        ToolbarAdapter centerAdapter = new ToolbarAdapter((Context) this, (ToolbarSource) this);
        // 0 is HORIZONTAL, not reversed; the option tool bar below uses the same setup.
        LinearLayoutManager centerManager = new LinearLayoutManager(this, 0, false);
        maskRecycler.setLayoutManager(centerManager);
        maskRecycler.setAdapter(centerAdapter);

        optionPanel = findViewById(R.id.optionContainer);
        RecyclerView replaceRecycler = (RecyclerView) findViewById(R.id.maskOptionRecycler);
        LinearLayoutManager replaceManager = new LinearLayoutManager(this, 0, false);
        ToolbarAdapter replaceAdapter = new ToolbarAdapter((Context) this, (ListSource) this);
        replaceRecycler.setLayoutManager(replaceManager);
        replaceRecycler.setAdapter(replaceAdapter);

        // Only these two views take part in the switch made by showCurrentPanel.
        visibleViews.add(maskRecycler);
        visibleViews.add(optionPanel);

        // bringToFront moves a view to the end of its parent's child list, so among siblings the
        // view raised last, bottomBar, draws on top.
        findViewById(R.id.containBanner).bringToFront();
        findViewById(R.id.barcontainer).bringToFront();
        bottomBar.bringToFront();

        Intent i = getIntent() ;

        // Without an intent, or without both extras below, the screen stays without a template and
        // no collage is built.
        if(i == null) return ;

        String jsCollage =  i.getStringExtra("DATA_COLLAGE") ;
        int index = i.getIntExtra("POS_DATA_COLLAGE", -1) ;


        // -1 is the default for a missing index, so it counts as absent.
        if(jsCollage == null || index == -1) return ;
        Gson parser = new Gson();

        FrameArtCateTemplateItem collage = (FrameArtCateTemplateItem) parser.fromJson(jsCollage, FrameArtCateTemplateItem.class);
        if(collage == null) return ;
        // Precondition: index lies between 0 and size minus 1 of the category's frame list.
        FrameTemplateItem item =  collage.getListFrameItem().get(index) ;
        if(item == null) return ;


        collageAdapter = new TemplateListAdapter(this, collage.getListFrameItem());

        if (index != -1){
            int previous = collageAdapter.selectedPosition;
            collageAdapter.selectedPosition = index;
            collageAdapter.notifyItemChanged(previous);
            collageAdapter.notifyItemChanged(collageAdapter.selectedPosition);
            // Posted so the scroll runs after onCreate has set the layout manager and adapter
            // below.
            collageRecycler.post(new ScrollRunnable(this, index, 5));
        }

        collageRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        collageRecycler.setAdapter(collageAdapter);

        // Taps on a list item go to this callback, which holds the whole category.
        ItemClickSupport.addTo(collageRecycler).clickListener = new SegmentationFailureCallback(this,23,collage);
        // The action is null because the highlight was already set above, so
        // onTemplateBitmapLoaded has no selection to move.
        applyTemplate(item,null);
    }

    /**
     * Resets the slot lists and the counter, then starts every load for item. action is handed to
     * each mask and frame callback, so the list highlight moves only when the template is built.
     */
    public final void applyTemplate(FrameTemplateItem item, ClickAction action) {
        maskBitmaps.clear();
        frameBitmaps.clear();
        loadedCount = 0;
        isLoading = false;
        setLoading(true);

        List<String> listMask = item.getListMask();
        List<String> listFrame = item.getListFrame() ;
        totalItemCount = listMask.size() + listFrame.size() ;

        // A template needs at least one mask and one frame. Otherwise loading stops and an error
        // shows before any load starts.
        if(listMask.size() == 0 || listFrame.size() == 0) {
            setLoading(false);
            Logger.showMessage(getApplicationContext(), getString(R.string.error_default));
            return ;
        }

        // These nulls give each slot a fixed index, whatever order the loads finish in.
        for (int i = 0; i < listMask.size(); i++)
            maskBitmaps.add(null);
        for (int i = 0; i < listFrame.size(); i++)
            frameBitmaps.add(null);


        String backgroundUrl = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(getResources().getResourcePackageName(R.drawable.background_sub))
                .appendPath(getResources().getResourceTypeName(R.drawable.background_sub))
                .appendPath(getResources().getResourceEntryName(R.drawable.background_sub))
                .build().toString();

        // The background uses its own listener and is not counted in totalItemCount.
        loadBitmapAsync(
                backgroundUrl,
                new SizeSeekListener(this, 24)
        );

        // i is copied to a final local so each callback keeps its own slot index. The last
        // argument is 0 for masks and 1 for frames.
        for (int i = 0; i < listMask.size(); i++) {
            final int index = i;
            loadBitmapAsync(listMask.get(i),
                    new TemplateLoadCallback(this, index, action, 0));
        }
        for (int i = 0; i < listFrame.size(); i++) {
            final int index = i;
            loadBitmapAsync(listFrame.get(i),
                    new TemplateLoadCallback(this, index, action, 1));
        }

    }


    /**
     * Always goes through runOnUiThread, so it can be called from load callbacks. On the UI thread
     * the runnable runs at once; otherwise it is posted.
     */
    public final void setLoading(boolean adsLoading) {
        runOnUiThread(new F1_2(22, this, adsLoading));
    }


    /**
     * Glide.with(this) ties the request to this activity's lifecycle. DiskCacheStrategy.NONE keeps
     * Glide's disk cache out of it, so every call fetches again.
     */
    public final void loadBitmapAsync(String imageUrl, BitmapListener callback) {
        BitmapTarget simpleTarget = new BitmapTarget(this, 5, callback);
        RequestBuilder request = (RequestBuilder) Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        request.into(simpleTarget);
    }

    @Override
    public void onClick(View view) {
        // Prevent multiple clicks
        if (isRapidClick()) {
            return;
        }

        int id = view.getId();
        // Only back and save are handled; any other id does nothing.
        if (id != R.id.btnBack) {
            if (id == R.id.btnSave) {
                // Saving runs only once the media permission request has been handled.
                requestMediaPermissionsThen(new ActionRunnable(this, 16)) ;
            }
        } else {
            onBackPressed(); // Back to previous activity
        }

    }

    // For picking images
    public final void openPhotoPicker() {

        // The picker's max count is the number of mask slots, so a template with 3 masks allows up
        // to 3 photos.
        ArrayList selectedList = this.selectedItems;
        Type type = TypeToken.getParameterized(List.class, PhotoItem.class).getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        String listSelectedJson = new Gson().toJson(selectedList, type);

        // Both branches launch the same picker setup; the second also passes the current picks as
        // ORIGINAL_PHOTOS.
        if (listSelectedJson == null) {
            PickerController builder = BitmapScaler.createSizedQueue();
            builder.setMaxCount(maskBitmaps.size());
            ((Bundle) builder.holder).putBoolean("MULTIPLE_SELECT", true);
            builder.disablePreview();
            ((Bundle) builder.holder).putInt("column", 4);
            builder.setMainActivity("GO_TEMPLATE_CHANGE");
            builder.hideCamera();
            builder.launchPickerAndFinish(this);
            return;
        }

        PickerController builder = BitmapScaler.createSizedQueue();
        builder.setMaxCount(maskBitmaps.size());
        ((Bundle) builder.holder).putString("ORIGINAL_PHOTOS", listSelectedJson);
        ((Bundle) builder.holder).putBoolean("MULTIPLE_SELECT", true);
        ((Bundle) builder.holder).putInt("column", 4);
        builder.disablePreview();
        builder.setMainActivity("GO_TEMPLATE_CHANGE");
        builder.hideCamera();
        builder.launchPickerAndFinish(this);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK and 2335 is the request code checked here. Missing extras or a missing
        // mode end the method with no message.
        if (i2 == -1 && i == 2335 && intent != null && intent.getExtras() != null) {
            String modeStr = intent.getExtras().getString("MAIN_ACTIVITY");
            if (modeStr != null) {
                String selectedPhoto = intent.getExtras().getString("SELECTED_PHOTOS");

                if (selectedPhoto == null) {
                    Logger.showMessage(this, this.getString(R.string.error_default));
                    return;
                }

                // for multi select
                if (MainActivityMode.valueOf(modeStr) == MainActivityMode.GO_TEMPLATE_CHANGE) {
                    // valueOf throws IllegalArgumentException for a name outside MainActivityMode.
                    // GO_TEMPLATE_CHANGE replaces every photo, so the old list is cleared before
                    // ImageLoadTask reads the extras.
                    if (bitmapList != null) bitmapList.clear();
                    new ImageLoadTask(this, DEFAULT_INDEX).execute(intent.getExtras());
                } else if (MainActivityMode.valueOf(modeStr) == MainActivityMode.GO_TEMPLATE_REPLACE) {
                    // for single select
                    setLoading(true);

                    // The size depends on how many photos are picked and is used for both sides of
                    // the override.
                    int size = DeviceInfo.getImageSize(selectedItems.size());
                    ReplacePhotoTarget target = new ReplacePhotoTarget(this, 2);
                    RequestBuilder request =
                            (RequestBuilder) ((RequestBuilder) Glide.with(this)
                                    .asBitmap()
                                    .override(size, size))
                                    .load(selectedPhoto)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);

                    request.into(target);


                } else {
                    // Any other mode loads the photo at 600 x 600 and leaves the rest to
                    // PhotoResultCallback, keyed by modeStr.
                    loadBitmap(selectedPhoto, new PhotoResultCallback(this, modeStr, DEFAULT_INDEX), false);
                }
            }
        }
    }


    /**
     * Puts bitmap in the cell at index and rebuilds the cells from fresh copies of the template's
     * masks, as a template refresh does: the view's own list already holds the cut-down masks,
     * which would put every slot at the corner.
     */
    public final void replaceCellBitmap(int index, Bitmap bitmap) {
        // index must lie within bitmapList; set replaces only that cell's photo.
        bitmapList.set(index, bitmap);
        collageView.setMaskBitmaps(new ArrayList<>(maskBitmaps));
        collageView.setmBitmapList(bitmapList);
        // invalidate requests a redraw with the new lists.
        collageView.invalidate();
    }

    /**
     * Non-background loads ask for 600 x 600. Background loads use plain RequestOptions.
     */
    public final void loadBitmap(String imgPath, BitmapCallback callback, boolean isBackground) {
        RequestOptions requestOptions;

        if (isBackground) {
            requestOptions = new RequestOptions();
        } else {
            // override sets the target size, and Glide downsamples larger images to it.
            requestOptions = (RequestOptions) new RequestOptions().override(600, 600);
        }

        // Unlike loadBitmapAsync, no disk cache strategy is set here, so Glide's default caching
        // applies.
        RequestBuilder request = Glide.with(this).asBitmap().load(imgPath).apply(requestOptions);
        request.into(new BitmapTarget(this, 4, callback));
    }

    @Override
    public final void onBackPressed() {

        // Back has three outcomes. In mode 1 it refreshes the template and stays. With the default
        // panel open it closes it and clears the sticker selection. Otherwise it opens the dialog.
        if (viewMode == 1) {
            collageView.refreshTemplate();
        } else if (currentPanel == defaultPanel) {
            // Trở về màn hình default
            ViewUtils.showOnly(null, defaultViews);
            currentPanel = null;
            if(stickerView != null) stickerView.setHandlingSticker(null);
        } else {
            showPermissionDialog(true);
        }
    }

    public final void loadStickers(StickerResponse stickerResp) {
        // Sticker pages are built only while the pager list or the tab list is empty, so later
        // calls just reopen the panel.
        if (pagerAdapter.items.size() == 0 || tabAdapter.items.size() == 0) {
            ArrayList<ListStickers> listStickers = stickerResp.getListStickers();
            if (listStickers == null || listStickers.size() == 0) return;

            ArrayList stickerList = new ArrayList();
            for (ListStickers listSticker : listStickers) {
                // A null entry ends the method at once: no adapter is updated and the panel is not
                // shown.
                if(listSticker == null) return ;
                // The tab icon URL joins the start URL, the root folder, the category folder and
                // the icon file.
                String path = stickerResp.getStartUrl() + stickerResp.getRootFolder() + "/" + listSticker.getFolder() + "/" + listSticker.getIcon();
                ArrayList listPath = new ArrayList();
                // Images are numbered from 1 to totalImage inclusive. With totalImage 3 and prefix
                // p this gives p1.png, p2.png and p3.png in the category folder.
                for (int i = 1; i <= listSticker.getTotalImage(); i++) {
                    String stickerName = stickerResp.getStartUrl() + stickerResp.getRootFolder() + "/" + listSticker.getFolder() + "/" + stickerResp.getPrefix_() + i + ".png";
                    listPath.add(stickerName);
                }
                String name = listSticker.getNameEn();
                PageItem pageData = new PageItem(path, listPath);
                stickerList.add(pageData);
            }
            // The pager and the tab strip get the same list, so page and tab positions match.
            pagerAdapter.setItems(stickerList);
            tabAdapter.items = stickerList;
            tabAdapter.notifyDataSetChanged();
        }
        // Show default panel
        ViewUtils.showOnly(defaultPanel, defaultViews);
        // Setting currentPanel here lets onBackPressed close this panel.
        currentPanel = defaultPanel;


    }

    @Override
    public final void onPause() {
        super.onPause();
        // lifecycleHelper follows the activity's pause and resume.
        this.lifecycleHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycleHelper.resume();
    }
}

/*
 * A collage editing screen that builds its editor from the photo ids in the launching intent and
 * wires the panels that restyle the collage. onCreate sets up the spacing and rounding seek bars,
 * the layout, colour, pattern and ratio lists, and a sticker overlay with six action icons. It
 * loads background patterns from a JSON cache in shared preferences, or fetches them over the
 * network when no cache exists. It then hands the intent extras to ImageLoadTask. Photos picked
 * later come back through onActivityResult and are decoded by Glide into a mode-specific callback,
 * and onDestroy recycles the bitmaps the collage holds.
 */
package com.privotra.photoeditor.remover.screen;

import patterns.BitmapAdapter;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import app.device.DeviceInfo;

import app.screen.ScreenInfo;

import collageadapters.ColorAdapter;
import collageadapters.ShapeAdapter;

import app.adjust.ImageAdjustment;

import app.util.ViewUtils;

import app.photoeditor.callbacks.ActivityCallback;
import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.CollageChangeBgAddClickListener;
import app.photoeditor.callbacks.CollageChangeBgResultClickListener;
import app.photoeditor.callbacks.CollageCallbacks;
import app.photoeditor.callbacks.CollagePatternListener;
import app.photoeditor.callbacks.CollageSettingsClickListener;
import app.photoeditor.callbacks.CollageStickerListener;
import app.photoeditor.callbacks.ImageLoadTask;

import com.bumptech.glide.request.RequestOptions;

import callbacks.BitmapCallback;

import pager.PagerListener;

import popup.PopupWindowHolder;

import patternmodels.PatternItem;

import sticker.PageItem;
import sticker.StickerView;
import sticker.StickerIcon;

import collage.CollageRenderer;

import app.puzzle.CollageShapeSet;
import app.puzzle.StickerItem;
import app.puzzle.StickerSet;

import app.remover.CollageImageProcessor;
import app.remover.Logger;

import app.editor.SeekBarListener;
import app.editor.TextEditorFragment;

import app.editor.list.BitmapTarget;
import app.editor.list.PreviewAdapter;
import app.editor.list.RatioAdapter;
import app.editor.list.SectionPagerAdapter;

import app.resource.Constants;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.internal.ads.kL;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.measurement.U1_2;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.pattern.ListPatterns;
import com.privotra.libs.resource.models.pattern.PatternResponse;
import com.privotra.libs.resource.models.sticker.ListStickers;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.views.RecyclerTabLayout;

import network.RetrofitHelper;

import ui.UndoClickListener;

import app.core.SwitchableHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import text.StringUtil;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import segmentation.SegmentationFailureCallback;

import app.ratio.LayoutSelection;

import app.mode.MainActivityMode;

/**
 * Screen for arranging several photos into one collage; a ViewFlipper switches between tool pages,
 * and the option and tool panels are hidden whenever the flipper leaves page 1.
 */
public class CollageActivity extends BaseActivity {
    /**
     * Renderer that draws the collage; it is not assigned in this class, so onDestroy and
     * onActivityResult treat it as possibly null or check its lists before use.
     */
    public CollageRenderer collageView;
    public LinearLayout optionsPanel;
    public LinearLayout toolPanel;
    public ViewFlipper viewFlipper;

    public int screenWidth;
    public int screenHeight;
    public PrefsWriter preferences;
    /**
     * Decoded source photos; onDestroy recycles every non-null entry, and a template change drops
     * this reference before reloading.
     */
    public Bitmap[] bitmaps;
    /**
     * Pattern entries built by loadPatterns; the same list object is given to sourceAdapter in
     * onCreate, so adding here feeds that adapter.
     */
    public final ArrayList<PatternItem> patternItems = new ArrayList<>();
    public final ArrayList stickerItems = new ArrayList();
    public ShapeAdapter collageAdapter;
    @SuppressWarnings("rawtypes")
    public final ArrayList toolLayouts = new ArrayList();
    public View currentView = null;
    public ArrayList pendingBitmaps = new ArrayList<>();
    public PopupWindowHolder lifecycleHelper;
    public SeekBar seekBar;
    /**
     * Adapters for background choices; onCreate adds the colour adapter first, so its size is 1
     * before any pattern adapters are appended.
     */
    public final ArrayList adapterList = new ArrayList();
    public BitmapAdapter sourceAdapter;
    public PreviewAdapter tabPagerAdapter;
    public SectionPagerAdapter pagerAdapter;
    public RecyclerView layoutRecycler;
    public ImageAdjustment[] layoutGroups;
    public Animation inAnimation;
    public Animation outAnimation;
    public int selectedIndex;
    public static final int defaultMode = 0;
    /**
     * Last page index passed to showPage, except page 4, which never overwrites it.
     */
    public int currentMode = defaultMode;
    public RelativeLayout topLayout, bottomLayout;
    public LinearLayout actionLayout;
    public RelativeLayout editorContainer;
    public RecyclerView stickerRecycler;
    public StickerView iconMenu;
    public View overlayView;
    public TextEditorFragment pendingRequest;
    public final CollagePatternListener patternListener = new CollagePatternListener(this);
    public final CollageStickerListener stickerListener = new CollageStickerListener(this);
    public final PagerListener pagerListener = new PagerListener(this, 1);
    public final CollageStickerListener shapeListener = new CollageStickerListener(this);
    public final SeekBarListener seekListener = new SeekBarListener(this, 12);

    /**
     * Looks the panel up lazily, so it works even if called before onCreate assigned the field; 4
     * is View.INVISIBLE, which keeps the panel's space in the layout.
     */
    public final void hideToolPanel() {
        if (toolPanel == null) {
            toolPanel = (LinearLayout)findViewById(R.id.tool_panel);
        }

        toolPanel.setVisibility(4);
    }

    /**
     * Same lazy lookup as hideToolPanel, applied to the options panel.
     */
    public final void hideOptionsPanel() {
        if (optionsPanel == null) {
            optionsPanel = (LinearLayout)findViewById(R.id.options_panel);
        }

        optionsPanel.setVisibility(4);
    }

    /**
     * Turns a pattern response into PatternItem entries, one per folder, each holding an icon URL
     * and numbered image URLs. A null or empty list changes nothing.
     */
    public final void loadPatterns(PatternResponse res) {
        List<ListPatterns> listPatterns = res.getListPatterns();
        if (listPatterns != null && !listPatterns.isEmpty()) {

            // Example: start URL "s/", root "r", folder "f" and a total of 2 give the images
            // "s/r/f/1.png" and "s/r/f/2.png".
            String baseUrl = res.getStartUrl() + res.getRootFolder() + "/";
            for (ListPatterns item : listPatterns) {
                String folderUrl = StringUtil.concat(baseUrl, item.getFolder(), "/");
                String iconUrl = yq.r(folderUrl).append(item.getIcon()).toString();
                List<String> imageUrls = new ArrayList<>();
                for (int i = 1; i <= item.getTotalImage(); i++) {
                    imageUrls.add(folderUrl + i + ".png");
                }
                item.getNameEn();
                patternItems.add(new PatternItem(iconUrl, imageUrls));
            }
            // Also reached when every listed folder produced no item, which leaves the adapters
            // untouched.
            if (patternItems.size() == 0)
                return;
            int styleColor = ContextCompat.getColor(this, R.color.itemSelectionStyle);
            int styleBackgroundColor = ContextCompat.getColor(this, R.color.backgroundColor);
            // adapterList already holds the colour adapter from onCreate, so pattern adapters are
            // appended only while its size is at most 1; once a load has added any, later calls
            // stop here.
            if (adapterList.size() > 1)
                return;

            for (PatternItem item1 : patternItems) {
                // Each pattern gets its own BitmapAdapter over its image URLs, styled with the
                // same selection and background colours as the other lists.
                adapterList.add(new BitmapAdapter(item1.imageUrls, this, new CollageCallbacks(this, 6), styleColor, styleBackgroundColor));
            }
            if (sourceAdapter != null){
                sourceAdapter.updateItems(patternItems);
            }
        }
    }

    /**
     * Fills the sticker pager and its tab strip once, while either adapter is still empty, then
     * shows the action layout whether or not anything was loaded.
     */
    public final void loadStickers(StickerResponse res) {
        if (pagerAdapter.items.size() == 0 || tabPagerAdapter.items.size() == 0){
            ArrayList<ListStickers> listStickers = res.getListStickers();
            if (listStickers == null || listStickers.size() == 0)
                return;
            ArrayList<PageItem> stickers = new ArrayList<>();
            for (ListStickers item : listStickers) {
                // A single null entry abandons the whole load before the adapters are updated, and
                // it also skips showing the action layout below.
                if (item == null)
                    return;

                String iconUrl =res.getStartUrl() + res.getRootFolder() + "/" + item.getFolder() + "/" + item.getIcon();
                List<String> imageUrls = new ArrayList<>();
                for (int i = 1; i <= item.getTotalImage(); i++) {
                    // Unlike patterns, sticker image names carry the response prefix, e.g. prefix
                    // "st_" and a total of 3 give st_1.png to st_3.png in the folder.
                    imageUrls.add(res.getStartUrl() + res.getRootFolder() + "/" + item.getFolder() + "/" + res.getPrefix_() + i + ".png");
                }
                item.getNameEn();
                stickers.add(new PageItem(iconUrl, imageUrls));
            }

            // Both adapters get the same new list so the pages and their tabs stay aligned by
            // index.
            pagerAdapter.setItems(stickers);
            tabPagerAdapter.items = stickers;
            tabPagerAdapter.notifyDataSetChanged();
        }
        ViewUtils.showOnly(actionLayout, toolLayouts);
        currentView = actionLayout;
    }

    /**
     * Loads a bitmap with Glide and delivers it to the callback through BitmapTarget. When
     * optimize is false the result is limited to size by size, e.g. 300 gives a 300x300 override;
     * when true Glide's default sizing applies.
     */
    public final void loadImageInto(String path, BitmapCallback callback, boolean optimize, int size) {
        RequestOptions options = new RequestOptions();
        if (!optimize) {
            options = (RequestOptions) new RequestOptions().override(size, size);
        }
        RequestBuilder builder = Glide.with(this).asBitmap().load(path).apply(options);
        builder.into(new BitmapTarget(this, 2, callback));
    }

    /**
     * Switches the flipper to pageIndex with the in/out animations, returning early when that page
     * is already shown so it does not animate again. Example: with currentMode 2, showPage(4)
     * shows page 4 and leaves currentMode at 2. Indices outside 0 to 4 change no page but still
     * update currentMode and may hide the panels.
     */
    public final void showPage(int pageIndex) {
        if (this.viewFlipper != null) {
            if (pageIndex != 4) {
                this.currentMode = pageIndex;
            }
            int currentChild = this.viewFlipper.getDisplayedChild();
            // The panels are hidden based on the page shown before the switch, so leaving page 1
            // keeps them as they are.
            if (currentChild != 1) {
                this.hideOptionsPanel();
                this.hideToolPanel();
            }
            if (pageIndex == 0) {
                if (currentChild == 0) {
                    return;
                }
                this.viewFlipper.setInAnimation(this.inAnimation);
                this.viewFlipper.setOutAnimation(this.outAnimation);
                this.viewFlipper.setDisplayedChild(0);
            }
            if (pageIndex == 1) {
                if (currentChild == 1) {
                    return;
                }
                this.viewFlipper.setInAnimation(this.inAnimation);
                this.viewFlipper.setOutAnimation(this.outAnimation);
                this.viewFlipper.setDisplayedChild(1);
            }
            if (pageIndex == 2) {
                if (currentChild == 2) {
                    return;
                }
                this.viewFlipper.setInAnimation(this.inAnimation);
                this.viewFlipper.setOutAnimation(this.outAnimation);
                this.viewFlipper.setDisplayedChild(2);
            }
            if (pageIndex == 3) {
                if (currentChild == 3) {
                    return;
                }
                this.viewFlipper.setInAnimation(this.inAnimation);
                this.viewFlipper.setOutAnimation(this.outAnimation);
                this.viewFlipper.setDisplayedChild(3);
            }
            if (pageIndex == 4) {
                if (currentChild == 4) {
                    return;
                }
                this.viewFlipper.setInAnimation(this.inAnimation);
                this.viewFlipper.setOutAnimation(this.outAnimation);
                this.viewFlipper.setDisplayedChild(4);
            }
        }

    }

    /**
     * Maps an error code to a message: 1 invalid input, 2 open failure, 3 under size, 4 above
     * size, 5 too few images, 6 too many. Any other code shows nothing.
     */
    public final void showErrorToast(int errorType) {
        String message = null;
        if (errorType == 1) {
            message = this.getString(R.string.invalid_image_input);
        } else if (errorType == 2) {
            message = this.getString(R.string.error_open_image);
        } else if (errorType == 6) {
            message = this.getString(R.string.max_image);
        } else if (errorType == 5) {
            message = this.getString(R.string.min_image);
        } else if (errorType == 4) {
            message = this.getString(R.string.above_size);
        } else if (errorType == 3) {
            message = this.getString(R.string.under_size);
        }

        if (message != null) {
            // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 centres the toast, using half of
            // its default offsets.
            Toast toast = Toast.makeText(this, message, 0);
            toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }

    }
    /**
     * Each id is checked on its own, so one view triggers exactly the branch matching its id; Done
     * hides the overlay and turns swap mode off in the renderer.
     */
    public void myClickCollage(View v) {
        int id = v.getId();
        if (id == R.id.btnDone) {
            overlayView.setVisibility(4);
            collageView.setSwapMode(false);

        }
        if (id == R.id.btnCancel) {
            hideOptionsPanel();
        }
        if (id == R.id.btnClear) {
            hideToolPanel();
        }
        if (id == R.id.backAct) {
            onBackPressed();
        }
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_collage;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 2335) {
            if (data != null) {
                if (data.getExtras() != null) {
                    String mainActivityMode = data.getExtras().getString("MAIN_ACTIVITY");
                    if (mainActivityMode != null) {
                        String selectedPhotos = data.getExtras().getString("SELECTED_PHOTOS");
                        if (selectedPhotos == null) {
                            String message = this.getString(R.string.number_image);
                            Logger.show(this, message);
                            return;
                        }
                        // Enum valueOf throws IllegalArgumentException for a mode name that is not
                        // a MainActivityMode constant.
                        MainActivityMode i = MainActivityMode.valueOf(mainActivityMode);
                        // A template change rebuilds the collage from the returned extras with the
                        // same ImageLoadTask that onCreate runs.
                        if (MainActivityMode.valueOf(mainActivityMode) == MainActivityMode.GO_TEMPLATE_CHANGE) {
                            if (this.bitmaps != null) {
                                this.bitmaps =null;
                            }
                            new ImageLoadTask(this).execute(data.getExtras());
                        } else if (i != MainActivityMode.GO_COLLAGE_REPLACE && i != MainActivityMode.GO_COLLAGE_CHANGE_BG_RESULT) {
                            loadImageInto(selectedPhotos, new CollageImageProcessor(this, i, 19), false, 300);
                        } else {
                            // Replace and background modes size the decode from the current photo
                            // count, at least 3. Example: 5 bitmaps pass 5 to
                            // DeviceInfo.getImageSize, while 2 bitmaps or no list pass 3.
                            int maxSize ;
                            if (collageView.getBitmapList() != null) {
                                maxSize    =   collageView.getBitmapList().length;
                            }else {
                                maxSize    =   3;
                            }
                            int size = DeviceInfo.getImageSize(Math.max(maxSize, 3));
                            loadImageInto(selectedPhotos, new U1_2(this, i, 19), false, size);
                        }
                    }

                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before anything below reads ScreenInfo.width and height, which are copied into the
        // fields and the ratio list.
        ScreenInfo.init(this);
        super.onCreate(savedInstanceState);
        NativeLoader.INSTANCE.showNativeAds((ViewGroup)this.findViewById(R.id.containerAds),R.layout.native_lavender,R.layout.native_lavender_loading,NativeLoader.STYLE.BANNER);
        String title = this.getString(R.string.app_name_collage);
        if (titleView != null) {
            this.titleView.setText(title);
        }

        this.screenWidth = ScreenInfo.width;
        this.screenHeight = ScreenInfo.height;
        this.preferences = new PrefsWriter(this, 0, "my_resource_shared_prefernces");
        Bundle bundle = this.getIntent().getExtras();
        // Without a photo id list the collage is built for a single photo
        long[] photoIds = bundle.getLongArray("photo_id_list");
        // The count indexes CollageShapeSet.RESOURCE_IDS[count - 1], so it must lie between 1 and the number
        // of layout groups. A missing id array counts as one photo, but an empty array gives index
        // -1 and throws.
        int countChosenObjects = photoIds == null ? 1 : photoIds.length;
        this.findViewById(R.id.backBtn).setOnClickListener(new CollageSettingsClickListener(this));

        Logger.init(this.getApplicationContext(), 0);
        this.lifecycleHelper = new PopupWindowHolder(this);
        ActivityCallback listener = new ActivityCallback(this, 0);
        this.lifecycleHelper.observers.add(listener);
        SeekBar bar  =  (SeekBar)this.findViewById(R.id.sbSpace);
        bar.setOnSeekBarChangeListener(this.seekListener);
        bar  =  (SeekBar)this.findViewById(R.id.sbMargin);
        bar.setOnSeekBarChangeListener(this.seekListener);
        this.seekBar = (SeekBar)this.findViewById(R.id.sbRound);
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        bar  =  (SeekBar)this.findViewById(R.id.sbBorder);
        bar.setOnSeekBarChangeListener(this.seekListener);
        optionsPanel = (LinearLayout)this.findViewById(R.id.options_panel);
        toolPanel = (LinearLayout)this.findViewById(R.id.tool_panel);
        viewFlipper = (ViewFlipper)this.findViewById(R.id.tool_view_flipper);
        layoutRecycler = (RecyclerView)this.findViewById(R.id.rvBorder);
        int styleColor = ContextCompat.getColor(this, R.color.itemSelectionStyle);
        int styleBackgroundColor = ContextCompat.getColor(this, R.color.backgroundColor);
        // Created vertical (1) and then switched to horizontal (0); the other list managers below
        // follow the same pattern.
        LinearLayoutManager targetActor = new LinearLayoutManager(this, 1, false);
        targetActor.setOrientation(0);
        layoutRecycler.setLayoutManager(targetActor);
        // Example: three chosen photos select RESOURCE_IDS[2], whose layout ids fill the layout
        // adapter.
        int[] layoutOptions = CollageShapeSet.RESOURCE_IDS[countChosenObjects -1];
        CollageStickerListener layoutListener = new CollageStickerListener(this);
        ShapeAdapter adapter = new ShapeAdapter();
        adapter.list = layoutOptions;
        adapter.onClickCallback = layoutListener;
        adapter.styleColor = styleColor;
        adapter.styleBackgroundColor = styleBackgroundColor;
        collageAdapter = adapter;
        layoutRecycler.setAdapter( adapter);
        layoutRecycler.setItemAnimator(new DefaultItemAnimator());
        // The layout list starts invisible and is revealed by other handlers.
        this.layoutRecycler.setVisibility(4);
        RecyclerView colorPickerView = (RecyclerView)this.findViewById(R.id.rvMargins);
        ColorAdapter pickerAdapter = new ColorAdapter(new CollageCallbacks(this, 0), styleColor, styleBackgroundColor);
        colorPickerView.setAdapter(pickerAdapter);
        colorPickerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearManager = new LinearLayoutManager(this, 1, false);
        linearManager.setOrientation(0);
        colorPickerView.setLayoutManager(linearManager);
        LinearLayoutManager borderLayoutManager = new LinearLayoutManager(this, 1, false);
        borderLayoutManager.setOrientation(0);
        RecyclerView borderRecyclerView = (RecyclerView)this.findViewById(R.id.rvBg);
        borderRecyclerView.setLayoutManager(borderLayoutManager);
        ColorAdapter colorAdapter = new ColorAdapter(new CollageCallbacks(this, 1), styleColor, styleBackgroundColor);
        // Added before any pattern adapter, which is what makes loadPatterns' size check allow one
        // round of pattern adapters.
        this.adapterList.add(colorAdapter);
        SegmentationFailureCallback pickerListener = new SegmentationFailureCallback(this, 20, colorPickerView);

        // Backed by patternItems, which is still empty here; loadPatterns later fills it and calls
        // updateItems.
        this.sourceAdapter = new BitmapAdapter(patternItems, this, pickerListener, styleColor, styleBackgroundColor);
        borderRecyclerView.setAdapter(this.sourceAdapter);
        borderRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int widthScreen = ScreenInfo.width;
        int heightScreen = ScreenInfo.height;
        String error = this.getString(R.string.screen_frame);
        LayoutSelection layoutClassItem = new LayoutSelection(widthScreen,heightScreen,error);
        RatioAdapter adapter1 = new RatioAdapter((Activity) this,layoutClassItem);
        adapter1.listener = new CollageCallbacks(this, 2);
        // Position 1 is preselected in the ratio list.
        adapter1.selectedPosition = 1;
        LinearLayoutManager layoutManager =  new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(0);
        RecyclerView ratioRecyclerView = (RecyclerView)findViewById(R.id.rvLayouts);
        ratioRecyclerView.setLayoutManager(layoutManager);
        ratioRecyclerView.setAdapter( adapter1);
        topLayout = (RelativeLayout)this.findViewById(R.id.top_layout);
        bottomLayout = (RelativeLayout)this.findViewById(R.id.bottom_layout);
        editorContainer = (RelativeLayout)this.findViewById(R.id.collage_editor_container);
        actionLayout = (LinearLayout)this.findViewById(R.id.action_layout_hide);
        toolLayouts.add(actionLayout);
        iconMenu = new StickerView(this, null);
        iconMenu.setShowIcons(true);
        iconMenu.setShowBorder(true);
        // MATCH_PARENT (-1) in both directions with rule 13, CENTER_IN_PARENT, so the sticker view
        // covers and centres in the bottom layout.
        RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(-1, -1);
        layoutParamss.addRule(13, -1);
        bottomLayout.addView(iconMenu,layoutParamss);

        // The array order is the icon order given to setIcons: remove, zoom, align, edit, rotate,
        // flip. Rotate is built before edit but stored after it, at index 4.
        StickerIcon[] icons = new StickerIcon[6];
        StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_crop), 0, "REMOVE");
        removeIcon.iconEvent = new SwitchableHandler(27, 0);
        icons[0] = removeIcon;
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_zoom), 3, "ZOOM");
        zoomIcon.iconEvent = new kL(29);
        icons[1] = zoomIcon;
        StickerIcon alignIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_vertical), 2, "ALIGN_HORIZONTALLY");
        alignIcon.iconEvent = new kL(26);
        icons[2] = alignIcon;
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_rotate), 3, "ROTATE");
        rotateIcon.iconEvent = new kL(29);
        StickerIcon editIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_text), 1, "EDIT");
        editIcon.iconEvent = new kL(28);
        icons[3] = editIcon;
        icons[4] = rotateIcon;
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_flip), 1, "FLIP");
        flipIcon.iconEvent = new SwitchableHandler(29);
        icons[5] = flipIcon;
        iconMenu.setIcons(Arrays.asList(icons));
        iconMenu.operationListener = new CollageStickerListener(this);
        ViewPager viewPager = (ViewPager)this.findViewById(R.id.tabpager);
        // One list is shared by the pager adapter and the tab adapter until loadStickers gives
        // both a new list.
        ArrayList pageList = new ArrayList<>();
        pagerAdapter   = new SectionPagerAdapter(this, pageList, this.pagerListener);
        viewPager.setAdapter(pagerAdapter);
        this.tabPagerAdapter = new PreviewAdapter(viewPager, this.getApplicationContext(), pageList);
        RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout)this.findViewById(R.id.indicator);
        recyclerTabLayout.setUpWithAdapter(this.tabPagerAdapter);
        recyclerTabLayout.setPositionThreshold(0.5F);
        findViewById(R.id.btnAdd).setOnClickListener(new CollageChangeBgAddClickListener(this));
        findViewById(R.id.btnAccept).setOnClickListener(new CollageChangeBgResultClickListener(this));
        // Patterns
        String patternsJson = preferences.prefs.getString("key_Patterns", null);
        if (patternsJson != null) {
            Gson parser = new Gson();
            // Gson can return null here, for example for the JSON literal null, so that case is
            // skipped.
            PatternResponse response = (PatternResponse)parser.fromJson(patternsJson, PatternResponse.class);
            if (response != null) {
                this.loadPatterns(response);
            }
        }else {
            if (UtilsAds.isConnectionAvailable(this)) {
                // The loading dialog opens before the request is queued; the result is handled
                // asynchronously by the listener wrapped in Q_2.
                this.showLoadingDialog();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // The connect timeout is 5 seconds and the write timeout 10 seconds, with a
                // further 30-second value passed to the client helper.
                OkHttpClient client = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                ResourceApi api = (ResourceApi)RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://assets.example/PhotoEditor/"), Constants.EMPTY, '/', retrofitBuilder, client), ResourceApi.class, "create(...)");
                CollagePatternListener  collagePatternClickListener = new CollagePatternListener(this);
                Call  callgetPatterns =  api.getPatterns();
                if (callgetPatterns != null)
                    callgetPatterns.enqueue(new Q_2(collagePatternClickListener,0));
            }
        }
        // Runs after all adapters exist, so whatever the task sets up can use them; it receives
        // the same bundle the photo ids came from.
        new ImageLoadTask(this).execute(bundle);
        // Back presses are routed to UndoClickListener instead of closing the screen directly.
        this.getOnBackPressedDispatcher().addCallback(this, new UndoClickListener(1, this, true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        int i;
        if (this.bitmaps != null) {
            i = 0;
            while(true) {
                if (i >= this.bitmaps.length) {
                    break;
                }
                if (this.bitmaps[i] != null) {
                    this.bitmaps[i].recycle();
                }
                ++i;
            }
        }
        if (this.collageView != null) {
            if (this.collageView != null && this.collageView.getShapeLayoutList() != null) {
                for(i = 0; i < collageView.getShapeLayoutList().size(); ++i) {
                    for(int j =  0; j < ((StickerSet)this.collageView.getShapeLayoutList().get(i)).items.length; ++j) {
                        if (((StickerSet)this.collageView.getShapeLayoutList().get(i)).items[j] != null) {
                            StickerItem item = ((StickerSet)this.collageView.getShapeLayoutList().get(i)).items[j];
                            // Item bitmaps are recycled only if not already recycled, so calling
                            // this more than once does not recycle twice.
                            if (item.bitmap != null && !item.bitmap.isRecycled()) {
                                item.bitmap.recycle();
                            }

                            if (item.maskBitmap != null && !item.maskBitmap.isRecycled()) {
                                // The item's mask is only dereferenced here, not recycled.
                                item.maskBitmap = null;
                            }
                        }
                    }
                }
            }
            if (collageView != null &&collageView.getMaskBitmapArray() != null) {
                for(i = 0; i < collageView.getMaskBitmapArray().length; ++i) {
                    if (collageView.getMaskBitmapArray()[i] != null) {
                        if (!collageView.getMaskBitmapArray()[i].isRecycled()) {
                            collageView.getMaskBitmapArray()[i].recycle();
                        }
                        // Array slots are nulled after recycling so the renderer no longer points
                        // at freed bitmaps.
                        collageView.getMaskBitmapArray()[i] = null;
                    }
                }
            }

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwards pause to the helper whose observer list got an ActivityCallback in onCreate, so
        // onCreate must have run first.
        this.lifecycleHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume counterpart of onPause, relying on the same helper set up in onCreate.
        this.lifecycleHelper.resume();
    }

}

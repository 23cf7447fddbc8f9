/*
 * Full-screen dialog that blends an overlay image onto the caller's photo with a chosen blend mode
 * and previews the result. onCreateView wires the panels, lists and opacity bar. It then fills the
 * overlay catalogue from JSON cached in shared preferences under key_Overlay. When nothing is
 * cached and a connection exists, it queues an asynchronous Retrofit request instead.
 * populateFolders turns each catalogue folder into effect items with thumbnail and file URLs and a
 * per-file blend mode, and binds the effect and folder lists. applyBlend resizes a chosen overlay
 * to cover the view size and renders it through a GPUImage two-input filter picked by
 * createBlendFilter, over overlayBitmap. The result goes to the preview view. showDialog is the
 * entry point: it sets overlayBitmap and the callback before showing.
 */
package app.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlertHelper;
import app.photoeditor.callbacks.BaseActivity;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.effect.EffectDataResponse;
import com.privotra.libs.resource.models.effect.ListFolder;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.functions.overlay.EffectPhotoView;
import app.screen.ScreenInfo;
import effects.BlendMode;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import filters.PorterDuffBlendFilter;
import app.core.SizeSeekListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import network.RetrofitHelper;
import app.resource.FilterCallback;
import app.resource.ResourceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class OverlayEffectDialog
    extends BaseDialogFragment
    implements app.editor.list.EffectSelectionCallback
{
    public static final int INITIAL_INDEX = 0;
    public GPUImage filterPipeline;
    public app.resource.PrefsWriter resourcePrefs;
    public Bitmap previewBitmap;
    /**
     * The photo handed in by showDialog. It is the first input GPUImage renders, and a null or
     * recycled value closes the dialog on creation.
     */
    public Bitmap overlayBitmap;
    /**
     * The last overlay that applyBlend resized to screenWidth x screenHeight. It is used as the
     * filter's second input.
     */
    public Bitmap blendedBitmap;
    public app.helper.EditorHelper callback;
    public ConstraintLayout constraintRoot;
    public ImageView confirmButton;
    public EffectPhotoView effectPhotoView;
    public RecyclerView blendModeList;
    public RecyclerView layerList;
    public RelativeLayout controlsLayout;
    public RecyclerView effectList;
    public SeekBar opacitySeekBar;

    public LinearLayout panelB;
    public app.editor.list.BlendModeAdapter blendModeAdapter;
    public app.editor.list.StyleOptionAdapter effectAdapter;
    public final int spanCount = 6;
    public app.editor.list.TemplateListAdapter folderAdapter;
    /**
     * Flat list of every effect across all folders, led by one empty placeholder item. It is
     * rebuilt by populateFolders.
     */
    public final ArrayList<effects.EffectItem> defaultItems = new ArrayList<>();
    /**
     * One English name per folder, in the same order as that folder's items appear in
     * defaultItems.
     */
    public final ArrayList<String> folderNames = new ArrayList<>();
    public BlendMode selectedMode = BlendMode.SCREEN;

    public final app.touch.ImageTouchListener touchListener = new app.touch.ImageTouchListener(this, 3);

    public final SeekBarListener seekListener = new SeekBarListener(this, 2);

    /**
     * Both start at 0 and are read by applyBlend as the target size. A zero width or height there
     * makes Bitmap.createBitmap throw, so they need real values before any blend.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Walks effectAdapter's items and stops at the first whose mode equals targetMode. It moves
     * the adapter's selection there, refreshes the old and new rows, and smooth-scrolls the style
     * list to that position. If no item matches, nothing changes.
     */
    public final void scrollToMode(BlendMode targetMode) {
        for (int i = 0; i < ((ArrayList)effectAdapter.items).size(); i++) {
            if (targetMode == ((app.editor.list.BlendModeItem)((ArrayList)effectAdapter.items).get(i)).mode) {
                app.editor.list.StyleOptionAdapter styleOptionAdapter = this.effectAdapter;
                if (styleOptionAdapter != null) {
                    int oldIndex = styleOptionAdapter.selectedPosition;
                    styleOptionAdapter.selectedPosition = i;
                    styleOptionAdapter.notifyItemChanged(oldIndex);
                    styleOptionAdapter.notifyItemChanged(i);
                    this.effectList.smoothScrollToPosition(i);
                }
                return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Skipped when the fragment has no dialog. The title feature has to be removed before
        // content is set, hence before inflation.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = inflater.inflate(R.layout.dialog_mask_effects, container, false);

        // Without the base photo nothing can be rendered, so the dialog dismisses and returns the
        // bare view, with every view field still null.
        if (this.overlayBitmap == null || overlayBitmap.isRecycled()) {
            dismissDialog();
            return view;
        }

        NativeLoader.INSTANCE.showNativeAdsWithTag(view.findViewById(R.id.layoutAds), R.layout.layout_nativeads_overlay, R.layout.layout_nativeads_overlay_shimmer, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

        // This preferences file holds the cached catalogue JSON that is read below under
        // key_Overlay.
        this.resourcePrefs = new app.resource.PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");
        // One GPUImage per dialog, bound to the activity. applyBlend replaces its filter and image
        // on each blend.
        this.filterPipeline = new GPUImage(this.activity);
        this.constraintRoot = (ConstraintLayout) view.findViewById(R.id.root);
        this.controlsLayout = (RelativeLayout) view.findViewById(R.id.rl_bottom_option);
        this.effectPhotoView = (EffectPhotoView) view.findViewById(R.id.img_preview);
        this.panelB = (LinearLayout) view.findViewById(R.id.panel_B);
        this.layerList = (RecyclerView) view.findViewById(R.id.rv_layer);
        this.blendModeList = (RecyclerView) view.findViewById(R.id.rv_filter);
        // The layer and style buttons share one listener class, told apart by action codes 0 and
        // 1. The apply button below uses code 2.
        view.findViewById(R.id.bt_layer).setOnClickListener(new OverlayEffectClickListener(this, 0));
        view.findViewById(R.id.bt_style).setOnClickListener(new OverlayEffectClickListener(this, 1));
        this.opacitySeekBar = (SeekBar) view.findViewById(R.id.seekbar_opacity);
        this.opacitySeekBar.setOnSeekBarChangeListener(this.seekListener);
        // INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
        this.opacitySeekBar.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.ln_compare).setOnTouchListener(this.touchListener);

        this.confirmButton = (ImageView) view.findViewById(R.id.bt_apply);
        this.confirmButton.setOnClickListener(new OverlayEffectClickListener(this, 2));

        this.effectList = (RecyclerView) view.findViewById(R.id.rv_style);
        this.effectAdapter = new app.editor.list.StyleOptionAdapter(this.activity, this);
        // Start with no style selected
        int previousIndex = this.effectAdapter.selectedPosition;
        this.effectAdapter.selectedPosition = -1;
        // Refreshing the previous position clears whatever highlight it had before the reset.
        this.effectAdapter.notifyItemChanged(previousIndex);
        this.effectAdapter.notifyItemChanged(-1);
        app.common.Interpolation.setLayoutManager(0, this.effectList);
        this.effectList.setAdapter(this.effectAdapter);

        // Posting defers the runnable to the UI thread's queue, so it runs after this creation
        // pass has returned.
        this.effectPhotoView.post(new DispatchRunnable(this, 6));

        // A cached catalogue always wins: if key_Overlay holds JSON it is parsed and used, and no
        // request is made even when online. A null parse result leaves the lists unbound.
        String json = this.resourcePrefs.prefs.getString("key_Overlay", null);
        if (json != null) {
            EffectDataResponse response = (EffectDataResponse) new com.google.gson.Gson().fromJson(json, EffectDataResponse.class);
            if (response != null) populateFolders(response);
        } else if (UtilsAds.isConnectionAvailable(this.activity)) {
            showLoading(true);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect timeout is 5 s and write timeout 10 s. The 30 s value and its unit go to
            // buildClient as well.
            OkHttpClient client = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, unit).writeTimeout(10L, unit), 30L, unit, null);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            ResourceApi api = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://storage.example/PhotoEditor/"),
                    app.resource.Constants.EMPTY, '/', retrofitBuilder, client), ResourceApi.class, "create(...)");
            // enqueue runs the request asynchronously, so onCreateView returns before any response
            // arrives.
            api.getPhotoOverlay()
            .enqueue(new FilterCallback(new SizeSeekListener(this, 14), 1));
        }
        return view;
    }

    /**
     * Routes the loading-state change through the activity's UI thread, so it is usable from the
     * network callback thread.
     */
    public final void showLoading(boolean isVisible) {
        this.activity.runOnUiThread(new com.applovin.impl.F1_2(9, this, isVisible));
    }

    /**
     * Creates the dialog and assigns the photo and editor callback before showing it, so both are
     * in place by the time onCreateView checks overlayBitmap. The class name serves as the
     * fragment tag.
     */
    public static void showDialog(Bitmap image, BaseActivity baseActivity, app.helper.EditorHelper processor) {
        OverlayEffectDialog dialog = new OverlayEffectDialog();
        dialog.overlayBitmap = image;
        dialog.callback = processor;
        dialog.showDialog(baseActivity.getSupportFragmentManager(), OverlayEffectDialog.class.getName());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 2335 is handled. A null intent or missing
        // extras shows a not-found message; otherwise the SELECTED_PHOTOS path is loaded with
        // index -1.
        if (resultCode == Activity.RESULT_OK && requestCode == 2335) {
            if (intent == null || intent.getExtras() == null) {
                AlertHelper.showMessage(this.activity, R.string.str_image_not_found, this.activity);
            } else {
                loadImage(-1, intent.getExtras().getString("SELECTED_PHOTOS"));
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        showLoading(false);
    }

    /**
     * folderNames is cleared first. When the response has no folders, the method returns before
     * touching defaultItems or any adapter, so earlier effect items survive while the names are
     * gone.
     */
    public final void populateFolders(EffectDataResponse effectDataResponse) {
        this.folderNames.clear();
        if (effectDataResponse.getListFolder() == null || effectDataResponse.getListFolder().size() < 1) return;
        ArrayList<effects.EffectItem> effectItems = this.defaultItems;
        effectItems.clear();
        // Position 0 is a placeholder with empty strings, SCREEN mode and alpha 50, so real
        // effects start at index 1.
        effects.EffectItem effectItem = new effects.EffectItem("", new effects.EffectItemInfo("", "", "", BlendMode.SCREEN, 50, ""), false);
        effectItems.add(effectItem);
        for (int i = 0; i < effectDataResponse.getListFolder().size(); i++) {
            ListFolder listFolder = effectDataResponse.getListFolder().get(i);
            // A folder without a defaultAlpha falls back to 50 for every file it holds.
            int alpha = listFolder.getDefaultAlpha() == null ? 50 : listFolder.getDefaultAlpha().intValue();
            // Built once per folder as startLink + rootFolder + content folder + name/name.type.
            // For example, a folder named fog with type png ends in fog/fog.png.
            String previewUrl = effectDataResponse.getStartLink() + effectDataResponse.getRootFolder() + EffectDataResponse.Companion.getFOLDER_CONTENT() + listFolder.getNameFolder() + "/" + listFolder.getNameFolder() + "." + listFolder.getTypePreview();
            int k = 1;
            // Files are numbered 1 to totalFile. A total of 0 adds no items, but the folder's name
            // is still appended below.
            while (k <= listFolder.getTotalFile()) {
                // The thumbnail sits in the folder's thumb subfolder, ending
                // fog/<thumbFolder>/3.png for file 3. The full file below skips that level and
                // ends fog/3.png.
                String thumbUrl = effectDataResponse.getStartLink() + effectDataResponse.getRootFolder() + EffectDataResponse.Companion.getFOLDER_CONTENT() + listFolder.getNameFolder() + "/" + listFolder.getThumbFolder() + "/" + k + "." + listFolder.getTypePreview();
                String fileUrl = effectDataResponse.getStartLink() + effectDataResponse.getRootFolder() + EffectDataResponse.Companion.getFOLDER_CONTENT() + listFolder.getNameFolder() + "/" + k + "." + listFolder.getTypePreview();
                String mode = listFolder.getMode();
                // Zero-based position of this file's entry within the comma-separated mode list.
                int index = k - 1;
                BlendMode blendMode;
                // The folder's mode holds one comma-separated entry per file
                try {
                    // Splits mode on commas by hand, keeping empty pieces, the same way Kotlin's
                    // split does with no limit. "SCREEN,OVERLAY" gives [SCREEN, OVERLAY], and a
                    // string without a comma gives a one-element list.
                    Pattern pattern = Pattern.compile(",");
                    kotlin.text.StringsKt.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(mode);
                    List parts;
                    if (!matcher.find()) {
                        parts = kotlin.collections.CollectionsKt.listOf(mode.toString());
                    } else {
                        ArrayList<String> tokens = new ArrayList<>(10);
                        int start = 0;
                        do {
                            tokens.add(mode.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        tokens.add(mode.subSequence(start, mode.length()).toString());
                        parts = tokens;
                    }
                    String[] modeArray = (String[]) parts.toArray(new String[0]);
                    // For file k = 2 with mode "SCREEN,OVERLAY", index 1 picks "OVERLAY", which
                    // parses to BlendMode.OVERLAY.
                    blendMode = parseBlendMode(new ArrayList<String>(Arrays.asList(modeArray)).get(index));
                } catch (Exception e) {
                    blendMode = BlendMode.SCREEN;
                }
                String nameEn = listFolder.getNameEn();
                effects.EffectItemInfo info = new effects.EffectItemInfo(listFolder.getNameEn(), thumbUrl, fileUrl, blendMode, alpha, previewUrl);
                listFolder.getNameFolder();
                // Only the first file of each folder is created with the true flag.
                effectItems.add(new effects.EffectItem(nameEn, info, k == 1));
                k++;
            }
            // The folder's name is added after all its files, so name order matches item order.
            this.folderNames.add(listFolder.getNameEn());
        }
        // Each column is a sixth of the screen width. The value is shared by the effect adapter
        // and the folder click handler.
        int columnWidth = ScreenInfo.screenWidth / this.spanCount;
        BaseActivity baseActivity = this.activity;
        app.editor.core.ActionDispatcher onItemClick = new app.editor.core.ActionDispatcher(this, 18);
        app.editor.list.BlendModeAdapter blendModeAdapter = new app.editor.list.BlendModeAdapter(baseActivity, columnWidth, onItemClick);
        this.blendModeAdapter = blendModeAdapter;


        ((ArrayList) blendModeAdapter.items).clear();
        ((ArrayList) blendModeAdapter.items).addAll(effectItems);
        // The adapter's items are replaced in place with every folder's effects and then fully
        // refreshed. setSelection(-1) starts with nothing highlighted.
        blendModeAdapter.notifyDataSetChanged();
        this.blendModeAdapter.setSelection(-1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        this.blendModeList.setLayoutManager(linearLayoutManager);
        this.blendModeList.setHasFixedSize(true);
        this.blendModeList.setAdapter(this.blendModeAdapter);


        // The folder click handler receives the effect list's layout manager and the column width
        // computed above.
        app.tasks2.NextAttemptTask onFolderClick = new app.tasks2.NextAttemptTask(this, linearLayoutManager, columnWidth, 4);

        this.folderAdapter = new app.editor.list.TemplateListAdapter(this.folderNames, onFolderClick, 1);
        app.common.Interpolation.setLayoutManager(0, this.layerList);
        this.layerList.setAdapter(this.folderAdapter);

        // The scroll listener on the effect list is given the raw folder list from the response.
        this.blendModeList.addOnScrollListener(new SelectionScrollListener(this, effectDataResponse.getListFolder(), 2));
    }

    /**
     * Loads path through Glide at IMMEDIATE priority, sized imageSize on both sides, and delivers
     * the result to ImageLoadCallback along with index.
     */
    public final void loadImage(int index, String path) {
        com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.IMMEDIATE;
        com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop()).priority(priority);
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.activity).asBitmap().load(path);
        // Both dimensions use ExtraKeys.imageSize, and centerCrop fills that square, cropping
        // whatever overflows.
        int size = app.config.ExtraKeys.imageSize;
        com.bumptech.glide.RequestBuilder builder = ((com.bumptech.glide.RequestBuilder) request.override(size, size)).apply(options);
        // Glide delivers the bitmap asynchronously to the callback along with the index; picked
        // photos arrive with -1.
        builder.into(new ImageLoadCallback(this, index, 1));
    }

    public static void applyBlend(OverlayEffectDialog dialog, BlendMode mode, Bitmap source) {
        int targetWidth = dialog.screenWidth, targetHeight = dialog.screenHeight;
        int sourceWidth = source.getWidth(), sourceHeight = source.getHeight();

        // The larger ratio makes the source cover the whole target. For a 1080x1920 target and a
        // 1000x1000 source: scale = max(1.08, 1.92) = 1.92, scaled size 1920x1920, left = (1080 -
        // 1920) / 2 = -420, top = 0. That crops 420 px from each side.
        float scale = Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
        float scaledWidth = sourceWidth * scale;
        float scaledHeight = sourceHeight * scale;

        float left = (targetWidth - scaledWidth) / 2.0f;
        float top = (targetHeight - scaledHeight) / 2.0f;
        RectF rect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // The target bitmap reuses the source's config. A null source rect draws the whole source
        // into the computed rect.
        Bitmap scaled = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
        new Canvas(scaled).drawBitmap(source, null, rect, null);
        
        dialog.blendedBitmap = scaled;
        GPUImageTwoInputFilter filter = createBlendFilter(mode);

        // The resized overlay is the filter's second input, and overlayBitmap is the main image.
        // The filter is installed before the image is set.
        filter.setBitmap(dialog.blendedBitmap);
        dialog.filterPipeline.setFilter(filter);
        dialog.filterPipeline.setImage(dialog.overlayBitmap);

        dialog.filterPipeline.requestRender();
        EffectPhotoView photoView = dialog.effectPhotoView;
        GPUImage pipeline = dialog.filterPipeline;

        // The filtered frame is read back as a bitmap and handed to the preview view.
        photoView.setFilterBitmap(pipeline.getBitmapWithFilterApplied());
    }

    /**
     * Matches by case-sensitive substring in a fixed order, and the first hit wins. COLORDODGE and
     * COLORBURN are tested before COLOR, so they map to DODGE and BURN rather than COLOR. Unknown
     * text, or lowercase such as "overlay", falls back to SCREEN.
     */
    public static BlendMode parseBlendMode(String name) {
        return name.contains("OVERLAY") ? effects.BlendMode.OVERLAY
                : name.contains("SCREEN") ? effects.BlendMode.SCREEN
                        : name.contains("LIGHTEN") ? effects.BlendMode.LIGHTEN
                                : name.contains("ADD") ? effects.BlendMode.ADD
                                        : name.contains("MULTIPLY") ? effects.BlendMode.MULTIPLY
                                                : name.contains("DARKEN") ? effects.BlendMode.DARKEN
                                                        : name.contains("DIFFERENCE") ? effects.BlendMode.DIFFERENCE
                                                                : name.contains("HARDLIGHT") ? effects.BlendMode.HARDLIGHT
                                                                        : name.contains("EXCLUSION") ? effects.BlendMode.EXCLUSION
                                                                                : name.contains("COLORDODGE") ? effects.BlendMode.DODGE
                                                                                        : name
                                                                                                        .contains("DIVIDE")
                                                                                                                ? effects.BlendMode.DIVIDE
                                                                                                                : name.contains(
                                                                                                                                "LINEARBURN")
                                                                                                                        ? effects.BlendMode.LINEARBURN
                                                                                                                        : name
                                                                                                                                        .contains(
                                                                                                                                                "SOFTLIGHT")
                                                                                                                                                        ? effects.BlendMode.SOFTLIGHT
                                                                                                                                                        : name.contains(
                                                                                                                                                                        "DISSOLVE")
                                                                                                                                                                                ? effects.BlendMode.DISSOLVE
                                                                                                                                                                                : name.contains(
                                                                                                                                                                                                "COLORBURN")
                                                                                                                                                                                                        ? effects.BlendMode.BURN
                                                                                                                                                                                                        : name.contains(
                                                                                                                                                                                                                        "COLOR")
                                                                                                                                                                                                                ? effects.BlendMode.COLOR
                                                                                                                                                                                                                : name
                                                                                                                                                                                                                                .contains(
                                                                                                                                                                                                                                        "HUE")
                                                                                                                                                                                                                                                ? effects.BlendMode.HUE
                                                                                                                                                                                                                                                : name
                                                                                                                                                                                                                                                                .contains(
                                                                                                                                                                                                                                                                        "SATURATION")
                                                                                                                                                                                                                                                                                ? effects.BlendMode.SATURATION
                                                                                                                                                                                                                                                                                : effects.BlendMode.SCREEN;
    }
    /**
     * Maps each BlendMode to a filter, mostly PorterDuffBlendFilter with a numeric mode argument.
     * DISSOLVE uses GPUImage's own dissolve filter. Any other value, including null, gets the same
     * filter as OVERLAY (13).
     */
    public static GPUImageTwoInputFilter createBlendFilter(BlendMode blendMode) {
        if (blendMode == BlendMode.SCREEN) return new PorterDuffBlendFilter(15);
        if (blendMode == BlendMode.MULTIPLY) return new PorterDuffBlendFilter(0);
        if (blendMode == BlendMode.LIGHTEN) return new PorterDuffBlendFilter(11);
        if (blendMode == BlendMode.DARKEN) return new PorterDuffBlendFilter(5);
        if (blendMode == BlendMode.OVERLAY) return new PorterDuffBlendFilter(13);
        if (blendMode == BlendMode.ADD) return new PorterDuffBlendFilter(1);
        if (blendMode == BlendMode.DIFFERENCE) return new PorterDuffBlendFilter(6);
        if (blendMode == BlendMode.HARDLIGHT) return new PorterDuffBlendFilter(9);
        if (blendMode == BlendMode.EXCLUSION) return new PorterDuffBlendFilter(8);
        if (blendMode == BlendMode.DODGE) return new PorterDuffBlendFilter(4);
        if (blendMode == BlendMode.DIVIDE) return new PorterDuffBlendFilter(7);
        if (blendMode == BlendMode.LINEARBURN) return new PorterDuffBlendFilter(12);
        if (blendMode == BlendMode.SOFTLIGHT) return new PorterDuffBlendFilter(16);
        if (blendMode == BlendMode.DISSOLVE) return new jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter();
        if (blendMode == BlendMode.BURN) return new PorterDuffBlendFilter(3);
        if (blendMode == BlendMode.COLOR) return new PorterDuffBlendFilter(2);
        if (blendMode == BlendMode.HUE) return new PorterDuffBlendFilter(10);
        return blendMode == BlendMode.SATURATION ? new PorterDuffBlendFilter(14) : new PorterDuffBlendFilter(13);
    }
}

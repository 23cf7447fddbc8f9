/*
 * Dialog fragment that builds a browsable list of effect images from a remote catalogue for the
 * image held in originalBitmap. onCreateView requires originalBitmap to be set and not recycled,
 * otherwise it dismisses the dialog. When the bitmap is usable, it wires the views and listeners
 * and loads the catalogue, either from JSON cached in shared preferences or, when online, from a
 * Retrofit call whose response goes to an ActionDispatcher. populateEffects turns the catalogue
 * into one tab per folder and a flat horizontal list of effect items, and links the two lists
 * through a tab callback and a scroll listener. loadImage runs Glide loads into ImageLoadCallback,
 * setLoading drives the loading indicator on the UI thread, and onActivityResult feeds a picked
 * photo path into loadImage.
 */
package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.privotra.ads.UtilsAds;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.libs.resource.models.effect.EffectDataResponse;
import com.privotra.libs.resource.models.effect.ListFolder;
import com.privotra.photoeditor.remover.functions.overlay.EffectPhotoView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.ui.AlertHelper;
import effects.EffectItemInfo;
import app.common.Interpolation;
import app.config.ExtraKeys;
import app.core.HardnessSeekListener;
import app.screen.ScreenInfo;
import app.editor.core.ActionDispatcher;
import app.editor.list.ItemAdapter;
import app.editor.list.TemplateListAdapter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import app.helper.EditorHelper;
import com.google.gson.Gson;
import network.RetrofitHelper;
import effects.BlendMode;
import effects.EffectItem;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import app.resource.Constants;
import app.resource.FilterCallback;
import app.resource.PrefsWriter;
import app.resource.ResourceApi;
import app.tasks2.NextAttemptTask;
import app.touch.ImageTouchListener;

public class EffectSelectorFragment extends BaseDialogFragment {

    /**
     * Starting value for both selection indices; the item whose file index equals DEFAULT_INDEX +
     * 1 (the first file of each folder, index 1) is created with its flag set to true.
     */
    public static final int DEFAULT_INDEX = 0;


    /**
     * Number of thumbnails that fit across the screen: each effect item is ScreenInfo.width / 6
     * wide, so a 1080 px screen gives 180 px items.
     */
    public final int spanCount = 6;

    /**
     * One name per catalogue folder, in folder order; populateEffects clears and refills it.
     */
    public final ArrayList<String> tabNames = new ArrayList<>();
    /**
     * Effects of every folder flattened into one list, folder by folder and file 1..n within each,
     * so each folder's items are contiguous and appear in the same order as tabNames.
     */
    public final ArrayList<EffectItem> effectItems = new ArrayList<>();
    public int selectionIndex;
    public int lastSelectionIndex;
    /** Size of the preview area, measured once it is laid out. */
    public int viewWidth, viewHeight;

    /**
     * originalBitmap must be set and not recycled before onCreateView runs, or the dialog
     * dismisses itself instead of wiring its views.
     */
    public Bitmap originalBitmap, previewBitmap;

    public RecyclerView tabRecycler, effectRecycler;
    public ImageView backButton;
    public SeekBar alphaSeekBar;
    public ConstraintLayout constraintContainer;
    public RelativeLayout toolsLayout;
    public EffectPhotoView photoView;

    public TemplateListAdapter tabAdapter;
    public ItemAdapter effectAdapter;

    public GPUImage resourceHelper;
    public PrefsWriter preferenceHelper;
    public GPUImageDissolveBlendFilter filterHelper;
    public EditorHelper progressHandler;

    public final ImageTouchListener touchListener;
    public final SeekBarListener seekListener;

    public EffectSelectorFragment() {
        this.touchListener = new ImageTouchListener(this, 2);
        this.seekListener = new SeekBarListener(this, 1);
        this.selectionIndex = DEFAULT_INDEX;
        this.lastSelectionIndex = DEFAULT_INDEX;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2335 is handled; the picked path arrives in
        // the SELECTED_PHOTOS extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 2335) {

            if (data == null
                    || data.getExtras() == null) {
                // Without extras there is no path to load, so a message is shown instead.
                AlertHelper.showMessage(this.activity, 2131951910, this.activity);
            } else {
                // -1 is passed as the index, and loadImage hands it unchanged to
                // ImageLoadCallback.
                loadImage(-1, data.getExtras().getString("SELECTED_PHOTOS"));
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        // The window changes apply only when a dialog exists; requestFeature has to be called
        // before the dialog's content is set, which is why it is done here.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window = dialog.getWindow();
            window.setFlags(1024, 1024);
        }

        View view = inflater.inflate(2131558504, container, false);

        // Validate bitmap data exists
        Bitmap dataBitmap = this.originalBitmap;
        // Without a usable source bitmap the else branch dismisses the dialog and the inflated
        // view is returned with no listeners attached.
        if (dataBitmap != null && !dataBitmap.isRecycled()) {

            NativeLoader.INSTANCE.showNativeAdsWithTag(
                    (ViewGroup) view.findViewById(2131361977),
                    2131558567,
                    2131558641,
                    NativeLoader.STYLE.BANNER,
                    "BaseDialogFragment");

            this.preferenceHelper = new PrefsWriter(this.activity, 0, "my_resource_shared_prefernces");
            this.filterHelper = new GPUImageDissolveBlendFilter();
            this.resourceHelper = new GPUImage(this.activity);
            this.constraintContainer = (ConstraintLayout) view.findViewById(2131362525);
            this.toolsLayout = (RelativeLayout) view.findViewById(2131362533);
            this.photoView = (EffectPhotoView) view.findViewById(2131362234);
            this.tabRecycler = (RecyclerView) view.findViewById(2131362698);
            this.effectRecycler = (RecyclerView) view.findViewById(2131362713);

            view.findViewById(2131362314).setOnClickListener(new EditorClickListener(this, 0));

            view.findViewById(2131362354).setOnClickListener(new EditorClickListener(this, 1));

            this.alphaSeekBar = (SeekBar) view.findViewById(2131362856);
            this.alphaSeekBar.setOnSeekBarChangeListener(this.seekListener);
            this.alphaSeekBar.setVisibility(View.INVISIBLE);

            view.findViewById(2131362422).setOnTouchListener(this.touchListener);

            this.backButton = (ImageView) view.findViewById(2131362279);
            this.backButton.setOnClickListener(new EditorClickListener(this, 2));

            // Posted to the photo view's queue, so the runnable runs on the UI thread after the
            // current view setup has finished.
            photoView.post(new DispatchRunnable(this, 5));

            // Cached catalogue JSON takes priority: when the key is present the network is never
            // called, and a null parse result simply leaves the lists empty.
            String jsonData = this.preferenceHelper.prefs.getString("key_Filter", null);
            if (jsonData != null) {
                EffectDataResponse filterResponse = (EffectDataResponse) new Gson().fromJson(jsonData, EffectDataResponse.class);
                if (filterResponse != null) {
                    populateEffects(filterResponse);
                }
            } else if (UtilsAds.isConnectionAvailable(this.activity)) {
                // Show loading UI
                setLoading(true);

                // Configure client
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect and write timeouts of 5 s and 10 s are set on the builder; the 30-second
                // value and null are further arguments to RetrofitHelper.buildClient.
                OkHttpClient client = RetrofitHelper.buildClient(
                        builder.connectTimeout(5L, timeUnit)
                                .writeTimeout(10L, timeUnit),
                        30L, timeUnit, null
                );

                // Create service api
                String baseUrl = "https://assets.example/PhotoEditor/";
                // ResourceApi is created from a Retrofit instance built on the base URL above and
                // the configured client.
                ResourceApi resourceApi = RetrofitHelper.createService(
                        RetrofitHelper.buildRetrofit(
                                new StringBuilder(baseUrl),
                                Constants.EMPTY, '/',
                                new Retrofit.Builder(),
                                client
                        ),
                        ResourceApi.class, "create(...)"
                );

                // make api call, pass dispatcher for response
                ActionDispatcher dispatcher = new ActionDispatcher(this, 17);
                // The request is asynchronous, so onCreateView returns with the loading indicator
                // still showing; FilterCallback passes the response to the ActionDispatcher.
                resourceApi.getFilters().enqueue(new FilterCallback(dispatcher, 0));
            }
        } else {
            dismissDialog();
        }

        return view;
    }

    /**
     * Rebuilds tabNames and effectItems from the catalogue and installs new adapters. Both lists
     * are cleared first, so a null folder list leaves them empty while the recyclers keep any
     * adapters they had before.
     */
    public final void populateEffects(final EffectDataResponse data) {
        this.tabNames.clear();
        this.effectItems.clear();

        ArrayList<ListFolder> folders = data.getListFolder();
        if (folders == null) {
            return;
        }

        // Validate folder count
        if (folders.size() >= 1) {

            for (int folderIndex = 0; folderIndex < folders.size(); folderIndex++) {
                ListFolder folder = folders.get(folderIndex);

                // Folders without a default alpha use 50.
                int alphaValue = 50;
                if (folder.getDefaultAlpha() != null) {
                    alphaValue = folder.getDefaultAlpha();
                }

                // File indices run from 1 to getTotalFile inclusive; a folder with zero files adds
                // no items but still gets a tab.
                for (int fileIndex = 1; fileIndex <= folder.getTotalFile(); fileIndex++) {

                    // Thumbnail URL: startLink and rootFolder are joined with no separator,
                    // followed by the folder name, the thumb folder and "index.type"; for example,
                    // S, R, N, T, index 3 and png give SR/N/T/3.png.
                    String thumbPath = data.getStartLink()
                            + data.getRootFolder()
                            + "/"
                            + folder.getNameFolder()
                            + "/"
                            + folder.getThumbFolder()
                            + "/"
                            + fileIndex
                            + "."
                            + folder.getTypePreview();

                    // The full image URL has the same form without the thumb folder, for example
                    // SR/N/3.png, and also takes its extension from the preview type.
                    String photoPath = data.getStartLink()
                            + data.getRootFolder()
                            + "/"
                            + folder.getNameFolder()
                            + "/"
                            + fileIndex
                            + "."
                            + folder.getTypePreview();

                    // Every item uses screen blending with its folder's alpha and an empty final
                    // argument.
                    EffectItemInfo itemInfo = new EffectItemInfo(
                            folder.getNameEn(),
                            thumbPath,
                            photoPath,
                            BlendMode.SCREEN,
                            alphaValue, ""
                    );

                    folder.getNameFolder();

                    final EffectItem effectItem = new EffectItem(
                            folder.getNameEn(),
                            itemInfo,
                            fileIndex == DEFAULT_INDEX + 1
                    );

                    this.effectItems.add(effectItem);
                }
                // The tab name is added after its folder's items, so tab positions follow folder
                // order.
                this.tabNames.add(folder.getNameEn());
            }

            // Integer division, so any remainder pixels are dropped.
            int itemSize = ScreenInfo.width / this.spanCount;
            this.effectAdapter = new ItemAdapter(this.activity, itemSize, new HardnessSeekListener(this, 11), 1);
            this.effectAdapter.autoSelect = false;
            this.effectAdapter.setItems(this.effectItems);
            // The adapter starts with auto-selection off and selection position -1, a position no
            // item has.
            this.effectAdapter.selectPosition(-1);

            LinearLayoutManager effectLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.effectRecycler.setLayoutManager(effectLayoutManager);
            // setHasFixedSize lets the recycler skip re-measuring itself when its items change.
            this.effectRecycler.setHasFixedSize(true);
            this.effectRecycler.setAdapter(this.effectAdapter);

            // The tab callback receives the effect list's layout manager and item width, and the
            // scroll listener added below receives the folder list; these two are the only links
            // between the tab list and the effect list.
            NextAttemptTask navigationCallback = new NextAttemptTask(this, effectLayoutManager, itemSize, 3);
            this.tabAdapter = new TemplateListAdapter(this.tabNames, navigationCallback, 1);
            Interpolation.setLayoutManager(0, this.tabRecycler);
            this.tabRecycler.setAdapter(this.tabAdapter);
            this.effectRecycler.addOnScrollListener(new FolderScrollListener(this, folders, 1));
        }
    }

    /**
     * Loads path through Glide as a square of ExtraKeys.imageSize per side at immediate priority.
     * index is passed to the callback unchanged.
     */
    public final void loadImage(int index, String path) {
        setLoading(true);

        RequestOptions requestOptions = (RequestOptions) new RequestOptions().centerCrop().priority(Priority.IMMEDIATE);
        RequestBuilder glideRequest = Glide.with(this.activity).asBitmap().load(path);
        int size = ExtraKeys.imageSize;
        glideRequest = ((RequestBuilder) glideRequest.override(size, size)).apply(requestOptions);

        // The load is asynchronous; ImageLoadCallback receives the bitmap together with the index.
        glideRequest.into(new ImageLoadCallback(this, index, 0));
    }

    public final void setLoading(boolean loading) {
        // runOnUiThread makes this callable from network and image-load callbacks on other
        // threads, because the visibility change happens in the posted runnable.
        this.activity.runOnUiThread(new com.applovin.impl.F1_2(8, this, loading));
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog clears the loading indicator, including one left showing by a
        // fetch or image load that is still pending.
        setLoading(false);
    }
}
